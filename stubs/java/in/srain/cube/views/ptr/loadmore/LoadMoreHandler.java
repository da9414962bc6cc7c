// Stand-in for the list load-more add-on: asked for the next page.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
