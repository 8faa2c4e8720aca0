/*
 * Activity base that draws its title through data binding on a toolbar with id titlebar. setTitle
 * installs that toolbar as the support action bar, turns on the up arrow and hides the action
 * bar's own title, then pushes the text to the layout through an ObservableField bound as
 * BR.title. Pressing the up arrow finishes the activity with the slide-out animation.
 */
package com.alvetro.reviewdatalibrary.base.activity;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

public abstract class BaseTitleActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    ObservableField<String> title;

    public void setTitle(String title) {
        // Runs on each call, so the toolbar is set as the action bar again every time the title
        // changes; the layout must contain R.id.titlebar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.titlebar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The first call creates the field and binds it once as BR.title; later calls only set it,
        // which updates the bound view. binding must already be set by setMyContentView.
        if (this.title == null) {
            this.title = new ObservableField<>(title);
            this.binding.setVariable(BR.title, this.title);
        } else {
            this.title.set(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the resource and routes to the String version so both paths use the bound
        // field.
        this.setTitle(getResources().getString(resId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handle;

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finishActivityWithAnimation();
                handle = true;
                break;
            default:
                // Other items fall to the default handling, which returns its own handled flag.
                handle = super.onOptionsItemSelected(item);
                break;
        }
        return handle;
    }

    /**
     * 禁用左上角的按钮
     */
    public void disableLeft() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
    }
}
