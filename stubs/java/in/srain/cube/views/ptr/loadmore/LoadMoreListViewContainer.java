// Stand-in for the list load-more add-on: wraps a ListView, asks for more at its end, shows the state in a text footer.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {

    private ListView mListView;
    private TextView mFooter;
    private LoadMoreHandler mHandler;
    private boolean mAutoLoadMore;
    private boolean mHasMore = true;
    private boolean mLoading;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                mListView = (ListView) getChildAt(i);
                break;
            }
        }
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mAutoLoadMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    tryLoadMore();
                }
            }
        });
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    @Override
    public void useDefaultFooter() {
        mFooter = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(padding, padding, padding, padding);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setText("点击加载更多");
        mFooter.setOnClickListener(v -> tryLoadMore());
        mListView.addFooterView(mFooter, null, false);
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        mHasMore = hasMore;
        if (mFooter != null) {
            mFooter.setText(emptyResult ? "暂无数据" : hasMore ? "点击加载更多" : "没有更多了");
        }
    }

    private void tryLoadMore() {
        if (!mHasMore || mLoading || mHandler == null) {
            return;
        }
        mLoading = true;
        if (mFooter != null) {
            mFooter.setText("加载中...");
        }
        mHandler.onLoadMore(this);
    }
}
