/*
 * Runs the flash-sale screen: it fetches the sale sessions, shows the goods of the selected
 * session, runs a ticker of recent seckill orders and keeps a countdown that reloads the sessions.
 * getTimeData runs on every resume. It fills the shared timeBean list, picks a session (the
 * previously chosen promotionId, else the first) and then calls getGoodsData, plus
 * getOrderSecKillList for sessions flagged to roll. Three session adapters (a two-column grid, a
 * three-column grid and a horizontal strip) read that same list, and the session count decides
 * which container is shown. Tapping a session stores promotionId, promotionStartTime and
 * timePosition, which the goods rows, paging and reminder requests then read.
 */
package com.pelvedex.www.activity.timelimitseckill;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.OrderSecKillListBean;
import com.pelvedex.www.bean.SeckillTimeBean;
import com.pelvedex.www.bean.TimelimitSeckillGoodsBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.DateUtil;
import com.pelvedex.www.util.DisPlayUtils;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 限时秒杀商品列表
 */
public class TimelimitSeckillActivity extends BaseActivity {

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(2131297950)
    ImageView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Wraps the goods list; its pull-down and pull-up listeners are wired in initView.
     */
    @BindView(R.id.fragment_declare_order_srl)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.rel_paoma)
    RelativeLayout relPaoma;
    @BindView(R.id.tv_seckill_content)
    MarqueeView tvSeckillContent;
    @BindView(R.id.rel_two_time)
    RelativeLayout relTwoTime;
    @BindView(R.id.rel_three_time)
    RelativeLayout relThreeTime;
    @BindView(R.id.rel_time)
    RelativeLayout relTime;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    @BindView(R.id.rv_two_time)
    RecyclerView rvTwoTime;
    @BindView(R.id.rv_three_time)
    RecyclerView rvThreeTime;
    @BindView(R.id.rel_title_bg)
    RelativeLayout relTitleBg;


    /**
     * All three session adapters wrap the same timeBean list, so a selection flag changed through
     * one of them is seen by the others on their next bind.
     */
    private CommentAdapter<SeckillTimeBean.ListBean> commentAdapterTime;
    private CommentAdapter<SeckillTimeBean.ListBean> commentAdapterTimeTwo;
    private CommentAdapter<SeckillTimeBean.ListBean> commentAdapterTimeThree;
    private CommentAdapter<TimelimitSeckillGoodsBean.ListBean> commentAdapterGoods;
    /**
     * Filled only by getTimeData, which clears and refills it on each non-empty reply. The goods
     * adapter indexes it with timePosition, so it must hold at least timePosition + 1 entries
     * whenever goods rows bind.
     */
    private List<SeckillTimeBean.ListBean> timeBean = new ArrayList<>();
    /**
     * Backing list of the goods adapter; a page-1 reply replaces its contents and later pages
     * append to it.
     */
    private List<TimelimitSeckillGoodsBean.ListBean> goodsBean = new ArrayList<>();

    /**
     * Next page to ask for on load-more. After page 1 arrives it becomes 2, and after page 2 it
     * becomes 3. An empty reply leaves it unchanged unless that reply was for page 1.
     */
    private int mPage = 1;
    /**
     * Session currently shown. It is kept across getTimeData calls so the same session is
     * reselected after a resume, and it is null until the first session list arrives.
     */
    String promotionId;
    /**
     * Taken from the launching intent. Together with skuIntent it makes getGoodsData send a sku
     * filter, but only while this exact promotion is being loaded.
     */
    String promotionIdIntent;
    String skuIntent;
    /**
     * Index into timeBean of the selected session; the goods adapter judges every row's button
     * state by this entry's start and end.
     */
    private int timePosition = 0;
    private OrderSecKillListBean orderSecKillListBean;
    /**
     * Replaced by a new list on every ticker reply and then handed to the marquee.
     */
    private List<String> messages = new ArrayList<>();
    /**
     * Scratch stamps shared by every session bind and by getTimeData. Each computation overwrites
     * them, so they hold only the bounds of whichever session was computed last.
     */
    private long endTimeStamp;
    private long nowTimeStamp;
    private long startTimeStamp;
    /**
     * Kept so scrollTo can ask which session positions are currently visible in the strip.
     */
    private LinearLayoutManager rvTimeLayoutManager;
    /**
     * Start-time string of the selected session, sent as startTime when a reminder is requested.
     */
    String promotionStartTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_timelimit_seckill;
    }

    @Override
    protected void onResume() {
        // Reloads the sessions every time the screen comes back to the front, for example after
        // the goods detail page. This rebuilds the states, the countdown and the selection;
        // promotionId is kept, so the same session is picked again.
        super.onResume();

        getTimeData();// 限时购列表
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras are optional. When both are present, the goods list of that promotion is
        // filtered to this sku (see getGoodsData).
        skuIntent = getIntent().getStringExtra("sku");
        promotionIdIntent = getIntent().getStringExtra("promotionId");

        // All session adapters are built before getTimeData can fill timeBean; the session count
        // decides later which of the three RecyclerViews is visible.
        initAdapterTimeTwo();
        rvTwoTime.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvTwoTime.setAdapter(commentAdapterTimeTwo);

        initAdapterTimeThree();
        rvThreeTime.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvThreeTime.setAdapter(commentAdapterTimeThree);

        initAdapterTime();
        rvTimeLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);//水平滚动
        rvTime.setLayoutManager(rvTimeLayoutManager);
        rvTime.setAdapter(commentAdapterTime);

        initAdapterGoods();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(commentAdapterGoods);
        // Pull-down reloads page 1 of the current session. Pull-up requests mPage, which
        // getGoodsData advanced after the last successful non-empty page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A failed or empty reply leaves mPage as it was, so the next pull asks for the
                // same page again.
                getGoodsData(mPage, promotionId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // mPage is reset here and again when the page-1 reply arrives. finishRefresh(1000)
                // closes the header after a delay, and the request's onFinish also closes it.
                mPage = 1;
                smartRefresh.finishRefresh(1000);
                getGoodsData(mPage, promotionId);
            }
        });
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked(View view) {
        // Only the return icon is bound by @OnClick, so this check passes for every call.
        if (view.getId() == R.id.iv_return) {
            finish();
        }
    }

    /**
     * Builds the adapter for the two-column session grid, shown when there are exactly two
     * sessions. Each cell shows the start hour and minute and a status word. Tapping a cell
     * selects that session and reloads its ticker and page 1 of its goods. Start and end must be
     * "yyyy-MM-dd HH:mm:ss": the code indexes the parts produced by splitting on the space and on
     * the colons without checking them, so any other shape throws.
     */
    private void initAdapterTimeTwo() {
        commentAdapterTimeTwo = new CommentAdapter<SeckillTimeBean.ListBean>(R.layout.item_timelimit_seckill_time_list_small, timeBean) {
            @Override
            public void setViewData(BaseViewHolder holder, SeckillTimeBean.ListBean item, final int position) {

                String timeRange1 = item.getStarttime();
                String timeRange2 = item.getEndtime();//yyyy-MM-dd HH:mm:ss

                // Takes the time part after the single space. For a time part of 10:30:00 the
                // split gives 10, 30 and 00, and the cell shows 10:30.
                String startTime = timeRange1.split(" ")[1];

                String[] split = startTime.split(":");
                holder.setText(R.id.tv_small_time, split[0] + ":" + split[1]);
                try {
                    // Now is formatted to the same pattern and passed through
                    // DateUtil.dateToStamp, so both sides of the comparison go through the same
                    // conversion. Long.parseLong sends a non-numeric stamp to the catch.
                    long timestamp = System.currentTimeMillis();
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
                    nowTimeStamp = Long.parseLong(DateUtil.dateToStamp(format));
                    startTimeStamp = Long.parseLong(DateUtil.dateToStamp(timeRange1));
                    endTimeStamp = Long.parseLong(DateUtil.dateToStamp(timeRange2));

                    // When now equals the start exactly, or the session has ended, neither branch
                    // runs and the status text stays as the layout or a recycled view left it.
                    if (nowTimeStamp < startTimeStamp) {//当前时间小于活动开始时间  即将开始
                        holder.setText(R.id.tv_small_type, "即将开始");
                    } else if (startTimeStamp < nowTimeStamp && nowTimeStamp < endTimeStamp) {//当前时间大于开始时间、小于结束时间 抢购中
                        holder.setText(R.id.tv_small_type, "抢购中");
                    }
                } catch (Exception e) {
                    // A failed parse only skips the status text; the hour label was already set
                    // before the try.
                    e.printStackTrace();
                }
            }

            @Override
            public void setEvent(BaseViewHolder holder, SeckillTimeBean.ListBean item, int position) {
                // The listener is replaced on every bind and captures that bind's item and
                // position.
                holder.getView(R.id.ll_small_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Set first, so goods rows bound after the reload compare against this
                        // session rather than the previous one.
                        timePosition = position;

                        String timeRange1 = item.getStarttime();
                        String timeRange2 = item.getEndtime();

                        String startTime = timeRange1.split(" ")[0];
                        String startTime2 = timeRange1.split(" ")[1];
                        String[] split2 = startTime2.split(":");
                        String endTime = timeRange2.split(" ")[0];
                        String endTime2 = timeRange2.split(" ")[1];
                        String[] split3 = endTime2.split(":");
                        // The header shows the date plus hour and minute of both ends, with
                        // seconds dropped. Time parts 10:00:00 and 12:00:00 give "... 10:00 - ...
                        // 12:00".
                        tvActivityTime.setText("本场活动时间:" + startTime + " " + split2[0] + ":" + split2[1] + " - " + endTime + " " + split3[0] + ":" + split3[1]);


                        if (item != null) {
                            // Every flag is cleared and then only the tapped one is set, so
                            // exactly one session is marked. The flags live on the shared beans,
                            // so the other adapters pick them up when they next bind.
                            for (SeckillTimeBean.ListBean bean : timeBean) {
                                bean.setSelect(false);
                            }
                            timeBean.get(position).setSelect(true);
                            // Rebinding this adapter recolours the status badges and updates the
                            // selected state of each cell.
                            notifyDataSetChanged();
                            promotionId = item.getPromotionId();
                            promotionStartTime = item.getStarttime();
                            // The ticker is fetched on every tap, whatever the session's roll
                            // flag. getTimeData, by contrast, fetches it only when roll is "1".
                            getOrderSecKillList(promotionId);
                            // Requests page 1 directly; mPage is reset when that reply arrives.
                            getGoodsData(1, promotionId);
                        }
                    }
                });
                if (item != null) {
                    // Drives the selector state of the cell background from the bean's flag.
                    holder.getView(R.id.ll_small_time).setSelected(timeBean.get(position).isSelect());
                }
                TextView tvType = holder.getView(R.id.tv_small_type);
                // A selected badge gets red text on a white rounded shape; an unselected one gets
                // white text and no background.
                if (item.isSelect()) {
                    tvType.setTextColor(getResources().getColor(R.color.red_FF485A));
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_white_10dp));
                } else {
                    tvType.setTextColor(getResources().getColor(R.color.white));
                    tvType.setBackground(null);
                }

            }
        };
    }

    /**
     * Builds the three-column grid, shown when there are exactly three sessions. It repeats the
     * two-column adapter's binding, status rules and tap handling on the same small item layout.
     */
    private void initAdapterTimeThree() {
        commentAdapterTimeThree = new CommentAdapter<SeckillTimeBean.ListBean>(R.layout.item_timelimit_seckill_time_list_small, timeBean) {
            @Override
            public void setViewData(BaseViewHolder holder, SeckillTimeBean.ListBean item, final int position) {
                String timeRange1 = item.getStarttime();
                String timeRange2 = item.getEndtime();
                String startTime = timeRange1.split(" ")[1];

                String[] split = startTime.split(":");
                holder.setText(R.id.tv_small_time, split[0] + ":" + split[1]);
                try {
                    long timestamp = System.currentTimeMillis();
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));//当前时间
                    nowTimeStamp = Long.parseLong(DateUtil.dateToStamp(format));
                    startTimeStamp = Long.parseLong(DateUtil.dateToStamp(timeRange1));
                    endTimeStamp = Long.parseLong(DateUtil.dateToStamp(timeRange2));

                    if (nowTimeStamp < startTimeStamp) {//当前时间小于活动开始时间  即将开始
                        holder.setText(R.id.tv_small_type, "即将开始");
                    } else if (startTimeStamp < nowTimeStamp && nowTimeStamp < endTimeStamp) {//当前时间大于开始时间、小于结束时间 抢购中
                        holder.setText(R.id.tv_small_type, "抢购中");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setEvent(BaseViewHolder holder, SeckillTimeBean.ListBean item, int position) {
                holder.getView(R.id.ll_small_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // As in the other session adapters, the index is stored before the goods
                        // reload so rows bind against the tapped session.
                        timePosition = position;

                        String timeRange1 = item.getStarttime();
                        String timeRange2 = item.getEndtime();

                        String startTime = timeRange1.split(" ")[0];
                        String startTime2 = timeRange1.split(" ")[1];
                        String[] split2 = startTime2.split(":");
                        String endTime = timeRange2.split(" ")[0];
                        String endTime2 = timeRange2.split(" ")[1];
                        String[] split3 = endTime2.split(":");
                        tvActivityTime.setText("本场活动时间:" + startTime + " " + split2[0] + ":" + split2[1] + " - " + endTime + " " + split3[0] + ":" + split3[1]);


                        if (item != null) {
                            for (SeckillTimeBean.ListBean bean : timeBean) {
                                bean.setSelect(false);
                            }
                            timeBean.get(position).setSelect(true);
                            // Only this grid's adapter is notified; the strip and the two-column
                            // grid read the new flags when they next rebind.
                            notifyDataSetChanged();

                            promotionId = item.getPromotionId();
                            promotionStartTime = item.getStarttime();
                            getOrderSecKillList(promotionId);
                            // Page 1 of the new session replaces the goods list once the reply
                            // arrives.
                            getGoodsData(1, promotionId);
                        }
                    }
                });

                if (item != null) {
                    holder.getView(R.id.ll_small_time).setSelected(timeBean.get(position).isSelect());
                }
                TextView tvType = holder.getView(R.id.tv_small_type);
                if (item.isSelect()) {
                    tvType.setTextColor(getResources().getColor(R.color.red_FF485A));
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_white_10dp));

                } else {
                    tvType.setTextColor(getResources().getColor(R.color.white));
                    tvType.setBackground(null);

                }

            }
        };
    }

    /**
     * Builds the horizontal session strip, used for a single session or for four and more. It uses
     * its own item layout with the tv_time, tv_type and ll_time ids. The selection logic matches
     * the grids, but a tap also scrolls the strip through scrollTo.
     */
    private void initAdapterTime() {
        commentAdapterTime = new CommentAdapter<SeckillTimeBean.ListBean>(R.layout.item_timelimit_seckill_time_list, timeBean) {
            @Override
            public void setViewData(BaseViewHolder holder, SeckillTimeBean.ListBean item, final int position) {

                String timeRange1 = item.getStarttime();
                String timeRange2 = item.getEndtime();
                String startTime = timeRange1.split(" ")[1];

                String[] split = startTime.split(":");
                // Same hour-and-minute label as the grids; for a time part of 08:05:00 it shows
                // 08:05.
                holder.setText(R.id.tv_time, split[0] + ":" + split[1]);

                try {
                    long timestamp = System.currentTimeMillis();
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
                    nowTimeStamp = Long.parseLong(DateUtil.dateToStamp(format));
                    startTimeStamp = Long.parseLong(DateUtil.dateToStamp(timeRange1));
                    endTimeStamp = Long.parseLong(DateUtil.dateToStamp(timeRange2));

                    if (nowTimeStamp < startTimeStamp) {//当前时间小于活动开始时间  即将开始
                        holder.setText(R.id.tv_type, "即将开始");
                    } else if (startTimeStamp < nowTimeStamp && nowTimeStamp < endTimeStamp) {//当前时间大于开始时间、小于结束时间 抢购中
                        holder.setText(R.id.tv_type, "抢购中");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void setEvent(BaseViewHolder holder, SeckillTimeBean.ListBean item, int position) {
                // Whole-cell tap on ll_time; the listener is set anew on each bind.
                holder.getView(R.id.ll_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        timePosition = position;

                        String timeRange1 = item.getStarttime();
                        String timeRange2 = item.getEndtime();

                        String startTime = timeRange1.split(" ")[0];
                        String startTime2 = timeRange1.split(" ")[1];
                        String[] split2 = startTime2.split(":");
                        String endTime = timeRange2.split(" ")[0];
                        String endTime2 = timeRange2.split(" ")[1];
                        String[] split3 = endTime2.split(":");
                        tvActivityTime.setText("本场活动时间:" + startTime + " " + split2[0] + ":" + split2[1] + " - " + endTime + " " + split3[0] + ":" + split3[1]);


                        if (item != null) {
                            for (SeckillTimeBean.ListBean bean : timeBean) {
                                bean.setSelect(false);
                            }
                            timeBean.get(position).setSelect(true);
                            notifyDataSetChanged();
                            promotionId = item.getPromotionId();
                            promotionStartTime = item.getStarttime();
                            getOrderSecKillList(promotionId);
                            getGoodsData(1, promotionId);
                            // Tries to bring the tapped session toward the middle of the strip,
                            // using the children laid out at the moment of the tap.
                            scrollTo(position);
                        }
                    }
                });
                if (item != null) {
                    holder.getView(R.id.ll_time).setSelected(timeBean.get(position).isSelect());
                }
                TextView tvType = holder.getView(R.id.tv_type);
                if (item.isSelect()) {
                    tvType.setTextColor(getResources().getColor(R.color.red_FF485A));
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_white_10dp));
                } else {
                    tvType.setTextColor(getResources().getColor(R.color.white));
                    tvType.setBackground(null);
                }

            }
        };

    }

    /**
     * Builds the goods rows of the selected session. Each row shows image, name, spec, purchase
     * limit, saving and price, plus a button. The button's label depends on whether the session at
     * timePosition has started, and on the item's alert and sales values. Tapping the row opens
     * the goods detail page; tapping the button either books a reminder or opens the same page.
     */
    private void initAdapterGoods() {
        commentAdapterGoods = new CommentAdapter<TimelimitSeckillGoodsBean.ListBean>(R.layout.item_timelimit_seckill_list, goodsBean) {
            // One set of stamps per adapter, shared by all rows; see the note in setViewData.
            private long endTimeGoodsStamp;
            private long nowTimeGoodsStamp;
            private long startTimeGoodsStamp;

            @Override
            public void setViewData(BaseViewHolder holder, TimelimitSeckillGoodsBean.ListBean item, final int position) {
                GlideUtils.showRoudnGildeImg(TimelimitSeckillActivity.this, item.getThumbnailImageUrl(),
                        holder.getView(R.id.item_iv_icon), 6);

                holder.setText(R.id.item_tv_name, item.getExgoodsName());//商品名称
                holder.setText(R.id.item_tv_guige, item.getExgoodsItem());//规格
                // An empty or "0" limit counts as no limit. Any other string is shown as it is, so
                // "2" gives 每人限购2份.
                if ("0".equals(TextUtils.isEmpty(item.getSkyNumber()) ? "0" : item.getSkyNumber())) {
                    holder.setText(R.id.item_tv_buynum_max, "不限购");
                } else
                    holder.setText(R.id.item_tv_buynum_max, "每人限购" + item.getSkyNumber() + "份");

                // straight is the seckill price string, and the saving is list price minus that
                // price, rounded half-up to two places. A list price of 12.5 and a straight of 9.9
                // give 2.60. An empty list price counts as 0. Outside the masked case, straight
                // must parse as a decimal, or the BigDecimal constructor throws.
                if (!"***".equals(item.getStraight())) {//立省 = 原价 - 秒杀价
                    BigDecimal skillPrice = new BigDecimal(item.getStraight());
                    BigDecimal exgoodsPrice = new BigDecimal(TextUtils.isEmpty(item.getExgoodsPrice()) ? "0" : item.getExgoodsPrice());
                    BigDecimal subtract = exgoodsPrice.subtract(skillPrice);
                    subtract = subtract.setScale(2, BigDecimal.ROUND_HALF_UP);
                    holder.setText(R.id.item_tv_knock, "立省" + subtract + "元");
                } else {//秒杀价为***
                    holder.setText(R.id.item_tv_knock, "立省" + item.getStraight() + "元");
                }
                // The price label shows straight unchanged, whether it is masked or not.
                holder.setText(R.id.item_tv_price, item.getStraight());//秒杀价
                holder.setText(R.id.item_tv_sellingUnitName, "/" + item.getSellingUnitName());//单位

                // Every row is judged by the session at timePosition, which session clicks and the
                // index picked in getTimeData set. The stamps are
                // adapter fields, so they hold the values from the last bound row, and the button
                // click below reads them too. If parsing throws, they keep their old values.
                try {
                    long timestamp = System.currentTimeMillis();
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
                    nowTimeGoodsStamp = Long.parseLong(DateUtil.dateToStamp(format));
                    startTimeGoodsStamp = Long.parseLong(DateUtil.dateToStamp(timeBean.get(timePosition).getStarttime()));
                    endTimeGoodsStamp = Long.parseLong(DateUtil.dateToStamp(timeBean.get(timePosition).getEndtime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Neither branch runs when now equals the start or the session has ended, so the
                // button keeps whatever label and style the layout or a recycled row last had.
                if (nowTimeGoodsStamp < startTimeGoodsStamp) {
                    //即将开始
                    if (item.getAlert() == 1) {
                        holder.setText(R.id.tv_button, "已预约");
                        holder.setTextColor(R.id.tv_button, getResources().getColor(R.color.theme_color));
                        holder.setBackgroundResource(R.id.tv_button, R.drawable.shape_25dp_blue_stock_bg);
                    } else {
                        holder.setText(R.id.tv_button, "提醒我");
                        holder.setTextColor(R.id.tv_button, getResources().getColor(R.color.white));
                        holder.setBackgroundResource(R.id.tv_button, R.drawable.shape_25dp_blue_bg);
                    }
                } else if (startTimeGoodsStamp < nowTimeGoodsStamp && nowTimeGoodsStamp < endTimeGoodsStamp) {
                    //抢购中
                    if ("0.0".equals(!TextUtils.isEmpty(item.getSales()) ? item.getSales() : "0")) {

                        holder.setText(R.id.tv_button, "售罄");
                        holder.setBackgroundResource(R.id.tv_button, R.drawable.shape_25dp_33000000_bg);
                    } else {
                        holder.setText(R.id.tv_button, "抢购中");
                        holder.setBackgroundResource(R.id.tv_button, R.drawable.shape_25dp_red_select_bg);
                    }
                }

            }

            @Override
            public void setEvent(BaseViewHolder holder, TimelimitSeckillGoodsBean.ListBean item, int position) {
                // Tapping the row opens the detail page with goodsId as a string plus the sku, in
                // any session state.
                holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getGoodsId() + "");
                        bundle.putString("sku", item.getSku());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                holder.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens unless userStatus() returns true.
                        if(userStatus()){
                            // Compares the stamps from the most recent bind, not the time of the
                            // click. Before the start, an alert of 1 only restates the reserved
                            // state with a toast. Otherwise a reminder is requested with
                            // promotionStartTime, the start of the session chosen. During the
                            // session the button opens the detail page, the same as a row click.
                            if (nowTimeGoodsStamp < startTimeGoodsStamp) {
                                //即将开始
                                if (item.getAlert() == 1) {//已预约
                                    // The reserved label is only restated locally, and no request
                                    // is sent.
                                    holder.setText(R.id.tv_button, "已预约");
                                    holder.setTextColor(R.id.tv_button, getResources().getColor(R.color.theme_color));
                                    holder.setBackgroundResource(R.id.tv_button, R.drawable.shape_25dp_blue_stock_bg);
                                    T("您已经预约过了，请留意通知信息");
                                } else {
                                    // promotionId here is the activity field, the selected
                                    // session, not a value taken from the row.
                                    getRemindSecKillData(promotionId, item.getSku(), promotionStartTime);
                                }
                            } else if (startTimeGoodsStamp < nowTimeGoodsStamp && nowTimeGoodsStamp < endTimeGoodsStamp) {
                                //抢购中
                                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getGoodsId() + "");
                                bundle.putString("sku", item.getSku());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }

                    }
                });

            }
        };
    }

    /**
     * 限时购场次列表
     */
    public void getTimeData() {
        // Posts houseNo and scene "2" as JSON. If building the JSON fails, requestBody stays null
        // and the post is still sent. A successful reply rebuilds the whole header: the empty
        // state, countdown, session selection, ticker visibility, the visible session container
        // and the header height. It then starts page 1 of the goods.
        showLoading();
        RequestBody requestBody = null;
        try {
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("houseNo", PreferenceManager.instance().getexhibiNo());
            bodyJson.put("scene", "2");
            requestBody = RequestBody.create(UrlContent.JSON, String.valueOf(bodyJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(UrlContent.SECKILLTIMELIST)
                .tag(this)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is parsed twice: first as BaseBean for comTools' check, then
                        // as SeckillTimeBean inside the success callback.
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                SeckillTimeBean seckillTimes = JsonUtils.parse(response.body(), SeckillTimeBean.class);

                                // For an empty list the header collapses to 138dp, the times and
                                // goods are hidden and the empty image is shown. The method
                                // returns before timeBean is touched, so the adapters keep their
                                // previous sessions and the pending countdown is neither restarted
                                // nor removed.
                                if (seckillTimes.getList().size() == 0) {
                                    rvTime.setVisibility(View.GONE);
                                    ViewGroup.LayoutParams layoutParams = relTitleBg.getLayoutParams();
                                    layoutParams.height = DisPlayUtils.dip2px(138);
                                    relTitleBg.setLayoutParams(layoutParams);
                                    imgBg.setMaxHeight(DisPlayUtils.dip2px(128));

                                    tvActivityTime.setVisibility(View.GONE);
                                    smartRefresh.setVisibility(View.GONE);
                                    imgEmpty.setVisibility(View.VISIBLE);
                                    return;
                                }
                                // The header text below is built from session 0, even when an
                                // earlier selection makes another session the selected one.
                                String timeRange1 = seckillTimes.getList().get(0).getStarttime();
                                String timeRange2 = seckillTimes.getList().get(0).getEndtime();

                                String startTime = timeRange1.split(" ")[0];
                                String startTime2 = timeRange1.split(" ")[1];
                                String[] split2 = startTime2.split(":");
                                String endTime = timeRange2.split(" ")[0];
                                String endTime2 = timeRange2.split(" ")[1];
                                String[] split3 = endTime2.split(":");
                                try {
                                    long timestamp = System.currentTimeMillis();
                                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));//当前时间
                                    // d1, d2 and d3 are Dates parsed with the same pattern and
                                    // used for the millisecond differences; the DateUtil stamps
                                    // only choose the branch.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                    String str1 = timeRange1;//开始时间
                                    String str2 = timeRange2;//结束时间
                                    Date d1 = simpleDateFormat.parse(str1);
                                    Date d2 = simpleDateFormat.parse(str2);
                                    Date d3 = simpleDateFormat.parse(format);

                                    nowTimeStamp = Long.parseLong(DateUtil.dateToStamp(format));
                                    startTimeStamp = Long.parseLong(DateUtil.dateToStamp(timeRange1));
                                    endTimeStamp = Long.parseLong(DateUtil.dateToStamp(timeRange2));

                                    // Only session 0 drives the countdown, whichever session is
                                    // selected. time1 is assigned only when now is strictly inside
                                    // the session or before its start. When now equals the start
                                    // exactly, or the session has ended, time1 keeps its previous
                                    // value; the runnable is posted only while the session has not ended.
                                    if (nowTimeStamp >= startTimeStamp) {
                                        if (startTimeStamp < nowTimeStamp && nowTimeStamp < endTimeStamp) {//活动进行中
                                            // 距结束的秒数（不含整天）
                                            long diffMs = d2.getTime() - d3.getTime();
                                            // Example: with 1 day 1 h 1 min 1 s left, diffMs is
                                            // 90061000. That gives diffDays 1, diffHours 25 and
                                            // diffMins 1501, so dayMins is 1440, hourMins 60,
                                            // daySeconds 3661, hourSeconds 3600 and minSeconds 60.
                                            // time1 is then 3661.
                                            long diffDays = diffMs / (24 * 60 * 60 * 1000);
                                            long diffHours = diffMs / (60 * 60 * 1000);
                                            long diffMins = diffMs / (60 * 1000);

                                            long dayHours = diffDays * 24;
                                            long dayMins = dayHours * 60;
                                            long hourMins = (diffHours - dayHours) * 60;
                                            long daySeconds = diffMs / 1000 - dayMins * 60;
                                            long hourSeconds = hourMins * 60;
                                            long minSeconds = (diffMins - dayMins - hourMins) * 60;
                                            // The hour and minute terms cancel, so the sum equals
                                            // daySeconds, which is diffMs / 1000 minus the whole
                                            // days in seconds.
                                            time1 = hourSeconds + minSeconds + (daySeconds - hourSeconds - minSeconds);
                                        }
                                    } else {
                                        // 距开始的秒数（不含整天）
                                        long diffMs = d1.getTime() - d3.getTime();
                                        // Same computation measured against the start. Thirty
                                        // minutes before the start, diffMs is 1800000 and time1
                                        // becomes 1800.
                                        long diffDays = diffMs / (24 * 60 * 60 * 1000);
                                        long diffHours = diffMs / (60 * 60 * 1000);
                                        long diffMins = diffMs / (60 * 1000);

                                        long dayHours = diffDays * 24;
                                        long dayMins = dayHours * 60;
                                        long hourMins = (diffHours - dayHours) * 60;
                                        long daySeconds = diffMs / 1000 - dayMins * 60;
                                        long hourSeconds = hourMins * 60;
                                        long minSeconds = (diffMins - dayMins - hourMins) * 60;
                                        time1 = hourSeconds + minSeconds + (daySeconds - hourSeconds - minSeconds);
                                    }

                                    // Removing first keeps at most one pending tick when
                                    // getTimeData runs again from onResume or from the countdown
                                    // itself.
                                    handler.removeCallbacks(runnable);
                                    // Once session 0 is over, no tick is posted, so no automatic
                                    // reload follows.
                                    if (nowTimeStamp < endTimeStamp) {
                                        handler.postDelayed(runnable, 1000);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The header range is written even when the countdown block threw,
                                // since the split parts were computed before it.
                                tvActivityTime.setText("本场活动时间:" + startTime + " " + split2[0] + ":" + split2[1] + " - " + endTime + " " + split3[0] + ":" + split3[1]);

                                // The list is refilled in place rather than reassigned, because
                                // all three session adapters and the goods adapter hold this same
                                // list.
                                timeBean.clear();
                                if (seckillTimes.getList() != null) {
                                    timeBean.addAll(seckillTimes.getList());
                                }

                                // Finds the previously selected session. With duplicate ids the
                                // last match wins; when nothing matches, or nothing was selected
                                // yet, index 0 is used.
                                int id = 0;
                                if (promotionId != null) {
                                    for (int i = 0; i < timeBean.size(); i++) {
                                        if (timeBean.get(i).getPromotionId().equals(promotionId)) {
                                            id = i;
                                        }
                                    }
                                }
                                // These fields must be set before the goods rows bind, because the
                                // goods adapter reads timeBean.get(timePosition).
                                promotionId = timeBean.get(id).getPromotionId();
                                promotionStartTime = timeBean.get(id).getStarttime();
                                timePosition = id;

                                // Only the freshly parsed bean at id is flagged here; the others
                                // carry whatever select value came from parsing.
                                timeBean.get(id).setSelect(true);

                                // Same session as promotionId, read from the reply list, whose
                                // beans are the ones just copied into timeBean.
                                getGoodsData(1, seckillTimes.getList().get(id).getPromotionId());
                                // Each session overwrites the ticker's visibility in turn, so the
                                // last session in the list decides it. Every session with roll "1"
                                // triggers another ticker fetch, always for the selected
                                // promotionId, and that reply can hide the ticker again.
                                for (SeckillTimeBean.ListBean seckillTime : timeBean) {
                                    if ("1".equals(TextUtils.isEmpty(seckillTime.getRoll()) ? "0" : seckillTime.getRoll()))
                                    {
                                        relPaoma.setVisibility(View.VISIBLE);
                                        getOrderSecKillList(promotionId);
                                    } else {
                                        relPaoma.setVisibility(View.GONE);
                                    }
                                }

                                // Two sessions use the two-column grid and three use the
                                // three-column grid; one session, or four and more, use the
                                // horizontal strip.
                                if (timeBean.size() == 2) {
                                    relTwoTime.setVisibility(View.VISIBLE);
                                    relThreeTime.setVisibility(View.GONE);
                                    relTime.setVisibility(View.GONE);
                                } else if (timeBean.size() == 3) {
                                    relTwoTime.setVisibility(View.GONE);
                                    relThreeTime.setVisibility(View.VISIBLE);
                                    relTime.setVisibility(View.GONE);
                                } else {
                                    relTwoTime.setVisibility(View.GONE);
                                    relThreeTime.setVisibility(View.GONE);
                                    relTime.setVisibility(View.VISIBLE);
                                }

                                // All three adapters are notified because they share timeBean,
                                // even though only one of them is visible.
                                commentAdapterTimeTwo.notifyDataSetChanged();
                                commentAdapterTimeThree.notifyDataSetChanged();
                                commentAdapterTime.notifyDataSetChanged();


                                //只有一个场次时隐藏场次列表并降低头部高度
                                if (timeBean.size() == 1) {
                                    // With a single session the strip is hidden and the header
                                    // shrinks to 138dp, with the background capped at 128dp. Any
                                    // other count uses 182dp and 172dp.
                                    rvTime.setVisibility(View.GONE);
                                    ViewGroup.LayoutParams layoutParams = relTitleBg.getLayoutParams();
                                    layoutParams.height = DisPlayUtils.dip2px(138);
                                    relTitleBg.setLayoutParams(layoutParams);
                                    imgBg.setMaxHeight(DisPlayUtils.dip2px(128));

                                    tvActivityTime.setVisibility(View.VISIBLE);
                                    smartRefresh.setVisibility(View.VISIBLE);
                                    imgEmpty.setVisibility(View.GONE);
                                } else {
                                    rvTime.setVisibility(View.VISIBLE);
                                    ViewGroup.LayoutParams layoutParams = relTitleBg.getLayoutParams();
                                    layoutParams.height = DisPlayUtils.dip2px(182);
                                    relTitleBg.setLayoutParams(layoutParams);
                                    imgBg.setMaxHeight(DisPlayUtils.dip2px(172));

                                    tvActivityTime.setVisibility(View.VISIBLE);
                                    smartRefresh.setVisibility(View.VISIBLE);
                                    imgEmpty.setVisibility(View.GONE);
                                }

                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the loading state started at the top of the method, after the
                        // reply has been handled.
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 限时购商品列表数据
     *
     * @param page
     * @param promotionId
     */
    public void getGoodsData(int page, String promotionId) {
        // Requests one page of ten goods for the given session as query parameters. sku is sent
        // only when the screen was opened with a non-empty sku and the requested promotion equals
        // the one it came with; in every other case an empty string is sent.
        showLoading();

        HashMap map = new HashMap<>();
        map.put("houseNo", PreferenceManager.instance().getexhibiNo());
        map.put("promotionId", promotionId);
        if (!TextUtils.isEmpty(skuIntent) && promotionIdIntent.equals(promotionId)) {
            map.put("sku", skuIntent);
        } else {
            map.put("sku", "");
        }
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        // A GET with query parameters, unlike the JSON POSTs used for the session list and
        // reminders.
        OkGo.<String>get(UrlContent.SECKILLGOODSLIST)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                TimelimitSeckillGoodsBean goodsBeans = JsonUtils.parse(response.body(), TimelimitSeckillGoodsBean.class);
                                // An empty page 1 clears the list and resets mPage. A later empty
                                // page returns without touching goodsBean or mPage, so load-more
                                // past the last page simply adds nothing.
                                if (goodsBeans.getList().size() == 0) {
                                    if (page == 1) {
                                        goodsBean.clear();
                                        mPage = 1;
                                        commentAdapterGoods.notifyDataSetChanged();
                                    }
                                    return;
                                } else {
                                    // Page 1 replaces the list and resets mPage, so the increment
                                    // below gives 2. Later pages append: a full page 2 leaves
                                    // mPage at 3.
                                    if (page == 1) {
                                        goodsBean.clear();
                                        mPage = 1;
                                    }
                                    mPage++;
                                    if (goodsBeans.getList() != null) {
                                        goodsBean.addAll(goodsBeans.getList());
                                    }
                                    commentAdapterGoods.notifyDataSetChanged();

                                }
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        // The view field is checked before the refresh header and the load-more
                        // footer are closed. Both are closed, whichever gesture started the
                        // request.
                        if (smartRefresh == null) {
                            return;
                        }
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    int scrollPosition = -1;

    /**
     * Scrolls the horizontal strip by half the gap between the tapped child and a mirror child,
     * with child indexes counted from the first visible item. With equal widths w, first visible
     * 0, last visible 4 and tap 3, left is 3w and right is the left of child 1, which is w. The
     * strip then scrolls by (3w - w) / 2 = w. When no child is laid out at the tapped index,
     * nothing scrolls.
     */
    private void scrollTo(int position) {
        scrollPosition = position;
        int firstItem = rvTimeLayoutManager.findFirstVisibleItemPosition();
        int lastItem = rvTimeLayoutManager.findLastVisibleItemPosition();
        if (rvTime.getChildAt(position - firstItem) != null) {//防止第一次点击异常
            int left = rvTime.getChildAt(position - firstItem).getLeft();//目标子View的Left
            int right = rvTime.getChildAt(lastItem - position).getLeft();//对称位置子View的Left
            rvTime.scrollBy((left - right) / 2, 0);
        }

    }

    /**
     * 提醒我
     *
     * @param promSn
     * @param sku
     * @param startTime
     */
    public void getRemindSecKillData(String promSn,String sku,String startTime) {
        // Posts promSn, sku and startTime as JSON; if the JSON fails, the body stays null and the
        // post still goes out. On success page 1 of the current session is reloaded, so the row's
        // alert value and button label come from the server again, and then the toast is shown.
        showLoading();
        RequestBody requestBody = null;
        try {
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("promSn", promSn);
            bodyJson.put("sku", sku);
            bodyJson.put("startTime", startTime);
            requestBody = RequestBody.create(UrlContent.JSON, String.valueOf(bodyJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(UrlContent.REMINDSECKILL)
                .tag(this)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Reloads with the promotionId field, which is the value the goods
                                // button passed in as promSn.
                                getGoodsData(1, promotionId);

                                T("已设置，将提前2分钟提醒您！");
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 秒杀订单滚动消息数据
     *
     * @param promSn
     */
    public void getOrderSecKillList(String promSn) {
        // Fetches the recent orders of a session and feeds the marquee. The ticker is shown only
        // when the reply's code is 200 and its list is non-empty; otherwise it is hidden.
        OkGo.<String>get(UrlContent.ORDERSECKILLLIST)
                .tag(this)
                .params("promSn", promSn)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                orderSecKillListBean = JsonUtils.parse(response.body(), OrderSecKillListBean.class);
                                // A new list every time, so the marquee receives a fresh list
                                // instead of one it already holds.
                                messages = new ArrayList<>();


                                if (orderSecKillListBean.getCode() == 200) {
                                    // Stopped before rebuilding; it restarts through startWithList
                                    // only when there is something to show.
                                    tvSeckillContent.stopFlipping();
                                    if (orderSecKillListBean.getList() != null && orderSecKillListBean.getList().size() > 0) {
                                        relPaoma.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < orderSecKillListBean.getList().size(); i++) {
                                            // Each consignee is cut to its first character plus
                                            // "**", so a name starting with W becomes W**.
                                            // substring(0, 1) requires a non-empty consignee.
                                            String username = orderSecKillListBean.getList().get(i).getConsignee().substring(0, 1) + "**";
                                            messages.add(username + "秒杀了" + orderSecKillListBean.getList().get(i).getGoodsName() + "");
                                        }
                                        // A single order is added a second time, so the marquee
                                        // receives two identical entries.
                                        if (messages.size() == 1) {
                                            String username = orderSecKillListBean.getList().get(0).getConsignee().substring(0, 1) + "**";
                                            messages.add(username + "秒杀了" + orderSecKillListBean.getList().get(0).getGoodsName() + "");
                                        }
                                        tvSeckillContent.startWithList(messages);
                                    } else {
                                        relPaoma.setVisibility(View.GONE);
                                    }
                                } else {
                                    relPaoma.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticker on leaving. Only a later ticker reply restarts it, for example from the
        // resume reload when a session has roll "1", or from a session tap.
        tvSeckillContent.stopFlipping();
    }


    //倒计时
    private long time1;
    /**
     * Created with the looper of the thread that builds the activity, so the countdown ticks run
     * on that thread.
     */
    Handler handler = new Handler();
    /**
     * Ticks once per second: time1 counts down, and the first tick that leaves it at zero or below
     * reloads the sessions instead of posting again. getTimeData then decides whether a new
     * countdown starts. With time1 at 3, the reload happens on the third tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            time1--;
            if (time1 > 0) {
                handler.postDelayed(this, 1000);
            } else {//倒计时结束
                getTimeData();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so no reload runs after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }
}
