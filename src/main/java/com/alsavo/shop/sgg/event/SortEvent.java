/*
 * Declares an empty type with no fields or methods, so an instance carries no data beyond its
 * type.
 */
package com.alsavo.shop.sgg.event;

public class SortEvent {
}
