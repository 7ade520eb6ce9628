/*
 * Connects the main-page fragment's fields to views in the given layout and wires two of those
 * views to the fragment's click handler. The constructor must run before the fragment touches any
 * bound field. unbind() then clears every field and detaches both listeners, and it may be called
 * only once.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainPageFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null while bindings are live. unbind() sets it to null and later uses that to
     * reject a second call.
     */
    private MainPageFragment target;

    /**
     * This view is kept apart from the fragment field so unbind() can remove its listener even
     * after the field is cleared.
     */
    private View relaCompanyNameView;

    private View ivScanView;

    public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws at once if the id is missing from the layout or has the wrong
        // type. The quoted text names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_main_zoom, "field 'banner'", BGABanner.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
        target.recyclerViewBtns = Utils.findRequiredViewAsType(source, R.id.recyclerView_btns, "field 'recyclerViewBtns'", RecyclerView.class);
        target.recyclerViewProjects = Utils.findRequiredViewAsType(source, R.id.mainPageRecyclerView, "field 'recyclerViewProjects'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        // A single lookup serves both the field and the click listener, so the error text names
        // both uses.
        view = Utils.findRequiredView(source, R.id.rela_company_name, "field 'relaCompanyName' and method 'onViewClicked'");
        target.relaCompanyName = Utils.castView(view, R.id.rela_company_name, "field 'relaCompanyName'", RelativeLayout.class);
        relaCompanyNameView = view;
        // A debouncing listener ignores rapid repeat taps. Both clickable views send the tapped
        // view to the same fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBannerDefault = Utils.findRequiredViewAsType(source, R.id.iv_banner_default, "field 'ivBannerDefault'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainPageFragment target = this.target;
        // A second unbind fails fast instead of nulling fields on a fragment that may since have
        // been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.editText = null;
        target.searchLayout = null;
        target.recyclerViewBtns = null;
        target.recyclerViewProjects = null;
        target.refreshLayout = null;
        target.multipleStatusView = null;
        target.tvCompanyName = null;
        target.relaCompanyName = null;
        target.ivScan = null;
        target.ivBannerDefault = null;

        // The listeners capture the fragment, so they are removed here to stop the views from
        // keeping it reachable.
        relaCompanyNameView.setOnClickListener(null);
        relaCompanyNameView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
    }
}
