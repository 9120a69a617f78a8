/*
 * Binds MainActivity's views by id through the ButterKnife library. The constructor finds each
 * required view in a source view, casts it, and stores it in a field of the activity. It also
 * attaches a click listener to each of the five tab containers. All five listeners forward to the
 * same target.onViewClicked, so that method has to tell the tabs apart by the clicked view's id.
 * unbind reverses the work by nulling the fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.pelvedex.www.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null here means the bindings were already
     * cleared.
     */
    private MainActivity target;

    /**
     * The five viewLl fields keep the clickable containers so that unbind can remove their
     * listeners after the activity's own fields are nulled.
     */
    private View viewLlOne;

    private View viewLlTwo;

    private View viewLlThree;

    private View viewLlFour;

    private View viewLlFive;

    /**
     * Searches from the window's decor view, so every id below must be in the activity's current
     * content; the content view has to be set before this runs.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired lookup throws an exception that names the field if the id is missing or
     * the view has another type, so a layout change fails here and not later.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Scratch variable for the clickable containers, which need both the typed field and the
        // raw view for the listener.
        View view;
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.llOneSmall = Utils.findRequiredViewAsType(source, R.id.ll_one_small, "field 'llOneSmall'", LinearLayout.class);
        // The message names the click method too, because this one view serves both the field and
        // the handler.
        view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        viewLlOne = view;
        // DebouncingOnClickListener drops a tap that arrives before an earlier one has been
        // handled, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.llTwoSmall = Utils.findRequiredViewAsType(source, R.id.ll_two_small, "field 'llTwoSmall'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
        target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        viewLlTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.llThreeSmall = Utils.findRequiredViewAsType(source, R.id.ll_three_small, "field 'llThreeSmall'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onViewClicked'");
        target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        viewLlThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.llFourSmall = Utils.findRequiredViewAsType(source, R.id.ll_four_small, "field 'llFourSmall'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_four, "field 'llFour' and method 'onViewClicked'");
        // Unlike the other four tab containers, llFour is cast to RelativeLayout, so the layout
        // and the field must both use that type.
        target.llFour = Utils.castView(view, R.id.ll_four, "field 'llFour'", RelativeLayout.class);
        viewLlFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        target.llFiveSmall = Utils.findRequiredViewAsType(source, R.id.ll_five_small, "field 'llFiveSmall'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_five, "field 'llFive' and method 'onViewClicked'");
        target.llFive = Utils.castView(view, R.id.ll_five, "field 'llFive'", LinearLayout.class);
        viewLlFive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only looked up and typed.
        target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
        target.tvShopCarBageNum = Utils.findRequiredViewAsType(source, R.id.shop_car_bage_tv_number, "field 'tvShopCarBageNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops holding the activity even though the listeners still
        // reference it until the lines below.
        this.target = null;

        target.ivOne = null;
        target.tvOne = null;
        target.llOneSmall = null;
        target.llOne = null;
        target.ivTwo = null;
        target.tvTwo = null;
        target.llTwoSmall = null;
        target.llTwo = null;
        target.ivThree = null;
        target.tvThree = null;
        target.llThreeSmall = null;
        target.llThree = null;
        target.ivFour = null;
        target.tvFour = null;
        target.llFourSmall = null;
        target.llFour = null;
        target.ivFive = null;
        target.tvFive = null;
        target.llFiveSmall = null;
        target.llFive = null;
        target.fragment_container = null;
        target.tvShopCarBageNum = null;

        // Removing the listeners drops the anonymous classes, which captured target in the
        // constructor.
        viewLlOne.setOnClickListener(null);
        viewLlOne = null;
        viewLlTwo.setOnClickListener(null);
        viewLlTwo = null;
        viewLlThree.setOnClickListener(null);
        viewLlThree = null;
        viewLlFour.setOnClickListener(null);
        viewLlFour = null;
        viewLlFive.setOnClickListener(null);
        viewLlFive = null;
    }
}
