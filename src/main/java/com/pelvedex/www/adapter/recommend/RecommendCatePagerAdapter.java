/*
 * Splits a flat menu list into pages of PAGE_SIZE entries. Each page is a five-column grid
 * RecyclerView, built when the ViewPager asks for it and removed when the pager drops it. A tap
 * inside a page is turned back into the entry's index in the whole list before it reaches the
 * listener.
 */
package com.pelvedex.www.adapter.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelvedex.www.R;
import com.pelvedex.www.bean.ListMenusBean;

import java.util.List;

/**
 * The home page's menu entries in pages of ten (two rows of five); a tap reports the entry and its
 * place in the whole list.
 */
public class RecommendCatePagerAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(ListMenusBean.ListBean bean, int position);
    }

    private static final int PAGE_SIZE = 10;

    private final Context context;
    private final List<ListMenusBean.ListBean> list;
    private final OnItemClickListener listener;

    public RecommendCatePagerAdapter(Context context, List<ListMenusBean.ListBean> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Rounds up: 23 entries give (23 + 9) / 10 = 3 pages, 20 give 2, and an empty list gives 0
        // pages.
        return (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        int start = page * PAGE_SIZE;
        // The last page may be short: page 2 of 23 entries is subList(20, 23). subList is a view
        // backed by list, so the list should keep its size while pages are shown.
        List<ListMenusBean.ListBean> pageList = list.subList(start, Math.min(list.size(), start + PAGE_SIZE));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        RecommendCateAdapter adapter = new RecommendCateAdapter(R.layout.item_home_goods_type_list, pageList);
        adapter.setOnItemClickListener((a, view, position) -> {
            // position counts within this page. Adding start gives the full-list index, so the
            // third entry on page 1 reports 10 + 2 = 12.
            if (listener != null) listener.onItemClick(pageList.get(position), start + position);
        });
        recyclerView.setAdapter(adapter);
        container.addView(recyclerView);
        // The RecyclerView itself is the page's key object, so isViewFromObject compares by
        // identity and destroyItem can remove it directly.
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
