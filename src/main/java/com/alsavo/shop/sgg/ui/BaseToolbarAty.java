package com.alsavo.shop.sgg.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.alsavo.shop.sgg.R;

/**
 * A screen with a toolbar as its action bar, so its menu shows; the back arrow closes it.
 */
public abstract class BaseToolbarAty extends BaseAty {
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Override
    protected void initView() {
        mToolbar.setTitle(getTitle());
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
