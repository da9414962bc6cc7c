// Stand-in for the list load-more add-on: a container that asks its handler for more rows.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreContainer {

    void setAutoLoadMore(boolean autoLoadMore);

    void useDefaultFooter();

    void setLoadMoreHandler(LoadMoreHandler handler);

    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
