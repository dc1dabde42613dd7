/*
 * Shows a learning-statistics screen: a header with a help dialog, a zoomable image and the
 * days-insisted count, a forgetting-curve line chart, and a vertical list with one card per word
 * book. onCreateView reads the learn mode and wires the views. getData then loads all word books
 * and local word books on a background thread and posts to the handler, which builds ListAdapter
 * only after both lists are assigned. The adapter reads those two fields directly and queries each
 * book's daily plans while binding, to derive today's new and review counts and the word strings
 * passed to the daily-plan screen. initLineChart configures the chart and ends by filling it
 * through setLineChartData.
 */
package learn.english.words.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.DailyPlanWordsActivity;
import learn.english.words.activity.WordListActivity;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.database.sql.DBManager;
import learn.english.words.utils.MobclickAgentEvent;
import learn.english.words.utils.SharedPreferencesUtils;
import learn.english.words.view.TouchEventImageView;

/**
 * Shows learning data statistics
 */
public class StatisticFragment extends Fragment {
    private CombinedChart combinedChart;
    private ImageView help;//Click to view the forgetting curve dialog
    private TouchEventImageView touchEventImageView;
    private TextView insist;//Days insisted


    /**
     * Filled by the background thread in getData. ListAdapter reads it for its item count and on
     * every bind, so the adapter must not exist before it is assigned.
     */
    private List<EnglishWordBook> englishWordBooks;
    private EnglishWordBookDao englishWordBookDao;
    /**
     * Also filled in getData before the handler message is sent; each bind scans it to count
     * favorites per book.
     */
    private List<LocalWordBook> localWordBooks;
    private LocalWordBookDao localWordBookDao;
    private TextView title;
    private RecyclerView planList;

    private ListAdapter listAdapter;

    /**
     * Read once in onCreateView, with a default of 1. The value 2 changes both the review-count
     * formula and which earlier days are gathered for review.
     */
    private int learnMode;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_statistic, container, false);
        learnMode = SharedPreferencesUtils.getInt(getContext(), "LEARN_MODE", 1);
        setView(rootView);
        // getData runs after setView because the handler callback sets the adapter on planList,
        // which setView looks up.
        getData();
        return rootView;
    }

    private void getData() {
        //读取词书数据
        englishWordBookDao = DataBaseSingleton.getInstance(getContext()).englishWordBookDao();
        localWordBookDao = DataBaseSingleton.getInstance(getContext()).localWordBookDao();
        // Both DAO reads run off the calling thread. The local books are read before the message
        // is sent, so the adapter built by the handler sees both lists. If the English book query
        // returns null, no message is sent and the list gets no adapter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                englishWordBooks = englishWordBookDao.getAllData();
                localWordBooks = localWordBookDao.getAllData();
                if (englishWordBooks != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    private void setView(View rootView) {
        combinedChart = rootView.findViewById(R.id.combinechart);
        help = rootView.findViewById(R.id.help);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event, then shows a dialog whose content layout is set on its
                // window before show.
                MobclickAgentEvent.onEvent(requireContext(), "click_statistic_question_mark");
                final Dialog dialog = new Dialog(getContext(), R.style.Translucent_NoTitle);
                final Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_curve);
                dialog.show();
            }
        });
        touchEventImageView = rootView.findViewById(R.id.img);
        //调用附带滑动缩放功能的imageview
        //渲染图片
        Glide.with(getContext()).load(R.drawable.curve).into(touchEventImageView);
        //渲染坚持天数
        insist = rootView.findViewById(R.id.insist);
        // DAYS_INSISTED falls back to 1 when it was never stored; the count is inserted into the
        // localized format string.
        final String insistStr = String.format(getResources().getString(R.string.main_days_insisted), SharedPreferencesUtils.getInt(getContext(), "DAYS_INSISTED", 1));
        insist.setText(insistStr);
        planList = rootView.findViewById(R.id.plan_list);
        planList.setLayoutManager(new LinearLayoutManager(getContext()));//设置recyclerview显示为竖向排列
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Replays the chart's one-second X animation each time the fragment becomes visible
            // again.
            combinedChart.animateX(1000);
        }
    }

    //初始化学习曲线
    private void initLineChart() {
        combinedChart.setDescription(null);
        combinedChart.setBackgroundColor(Color.WHITE);
        // Scaling is off but dragging is on, so after the initial zoom the user pans through the
        // days instead of pinching.
        combinedChart.setScaleEnabled(false); //是否可缩放
        combinedChart.setDragEnabled(true);
        combinedChart.setExtraBottomOffset(20f);
        //只保留底边轴和左边轴
        combinedChart.getAxisRight().setEnabled(false);
        //修改图例显示设置
        Legend legend = combinedChart.getLegend();
        legend.setEnabled(true);
        //设置图列文字的颜色
        legend.setTextColor(getResources().getColor(R.color.colorGreenDark));
        //设置图例的形状
        legend.setForm(Legend.LegendForm.LINE);
        //设置图例的大小
        legend.setFormSize(15f);
        //设置曲线的初始缩放比例，这里是横向放大12/7倍
        combinedChart.zoom(12f / 7f, 1f, 0f, 0f);
        //设置数据
        setLineChartData();
    }


    //x轴坐标
    List<String> strings = new ArrayList<>();//x轴对应内容
    //曲线初始数据
    private void setLineChartData() {
        //y值
        List<Float> floatDatas = new ArrayList<>();
        // Fifteen fixed retention percentages, one per day. The first, 100, becomes the left axis
        // maximum below.
        floatDatas.add(100f);
        floatDatas.add(34.2f);
        floatDatas.add(28.2f);
        floatDatas.add(27.8f);
        floatDatas.add(26.7f);
        floatDatas.add(25.8f);
        floatDatas.add(24.4f);
        floatDatas.add(23.1f);
        floatDatas.add(22.8f);
        floatDatas.add(22.4f);
        floatDatas.add(21.1f);
        floatDatas.add(20.8f);
        floatDatas.add(20.4f);
        floatDatas.add(20.1f);
        floatDatas.add(20.1f);

        //x值
        strings.add("Day1");
        // Labels are appended to the field that the X formatter reads by index; each label's index
        // matches its position in floatDatas.
        strings.add("Day2");
        strings.add("Day3");
        strings.add("Day4");
        strings.add("Day5");
        strings.add("Day6");
        strings.add("Day7");
        strings.add("Day8");
        strings.add("Day9");
        strings.add("Day10");
        strings.add("Day11");
        strings.add("Day12");
        strings.add("Day13");
        strings.add("Day14");
        strings.add("Day15");
        //将集合数据封装给Entry处理,每一段中间会多一小段距离
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < floatDatas.size(); i++) {
            // Each point sits at i + 0.5, so day 1 is at 0.5 and day 15 at 14.5, centred between
            // whole-number grid lines.
            entries.add(new Entry(i + 0.5f, floatDatas.get(i)));
        }

        //LineDataSet每一个对象就是一条连接线
        LineDataSet set1;
        set1 = new LineDataSet(entries, getString(R.string.ebfc));
        //曲线跟随左轴
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        //折线颜色
        set1.setColor(getResources().getColor(R.color.colorGreenDark));
        //线条宽度
        set1.setLineWidth(2f);
        //是否画数值，就是点上面的数字
        set1.setDrawValues(false);
        //折线模式
        set1.setMode(LineDataSet.Mode.LINEAR);
        //是否画圆圈
        set1.setDrawCircles(true);
        //小圆点颜色
        set1.setCircleColor(getResources().getColor(R.color.colorGreenDark));
        //小圆点是否是空心的
        set1.setDrawCircleHole(false);


        //折线是数据
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(set1);
        //添加折线配置
        LineData chartDate = new LineData(sets);
        //描添加数据
        CombinedData combinedData = new CombinedData();
        combinedData.setData(chartDate);
        //x坐标样式配置
        final XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //坐标间隔为1
        xAxis.setGranularity(1f);
        xAxis.setTextColor(getResources().getColor(R.color.colorBlackLight));
        //设置X轴文字位于两点轴之间，如果为false则文字位于轴上
        xAxis.setCenterAxisLabels(true);
        //设置X轴最小值，0 - 这样坐标轴就不会有多余的空间
        xAxis.setAxisMinimum(0f);
        // getXMax is 14.5, so the axis spans 0 to 15 and every point has half a unit of room on
        // each side.
        xAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);
        //值格式化
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are centred between grid lines, so a value such as 0.5 truncates to index
                // 0 and shows Day1. Values outside the fifteen labels show empty text.
                int index = (int) value;
                if (index >= 0 && index < strings.size()) {
                    return strings.get(index);
                }
                return "";
            }
        });

        //左侧坐标
        YAxis yLeftAxis = combinedChart.getAxisLeft();
        // The maximum is the largest Y value, 100, and the minimum is set to 0 below, so the curve
        // fills the axis height.
        yLeftAxis.setAxisMaximum(combinedData.getYMax());
        yLeftAxis.setTextSize(13);
        yLeftAxis.setTextColor(getResources().getColor(R.color.colorBlackLight));
        // Asks for up to eight labels without forcing the count, so the chart may pick fewer
        // rounded steps.
        yLeftAxis.setLabelCount(8, false);
        yLeftAxis.setAxisMinimum(0f);
        yLeftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero, so 12.5 shows as 12%.
                return (int) value + "%";
            }
        });
        yLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置图标数据
        combinedChart.setData(combinedData);
        //刷新图表以显示数据
        combinedChart.invalidate();
    }

    /**
     * Built with a callback and no looper, so messages are delivered on the looper of the thread
     * that creates the fragment. The callback ignores the message contents and builds a fresh
     * adapter each time.
     */
    private android.os.Handler handler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull final Message msg) {
            listAdapter = new ListAdapter(getContext());
            planList.setAdapter(listAdapter);
            // Returning false lets the Handler also run its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    @SuppressLint("InflateParams")
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        /**
         * Review intervals in days. For a book on day N, each interval d with N - d > 0 marks plan
         * day N - d as due for review.
         */
        private int[] forgetDay = new int[]{1, 2, 4, 7, 15, 30, 90, 180};
        private Context context;

        public ListAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_planlist, parent, false));
        }

        @SuppressLint({"SetTextI18n", "ClickableViewAccessibility", "StringFormatMatches"})
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            // Position indexes englishWordBooks directly. A null entry returns early, so the
            // recycled holder keeps whatever it showed before.
            final EnglishWordBook englishWordBook = englishWordBooks.get(position);
            if (englishWordBook == null) {
                return;
            }
            holder.bookText.setText(englishWordBook.getName());

            // The bar's maximum is the book's total word count, so progress reads as held words
            // out of all words.
            holder.progressBar.setMax(englishWordBook.getTotalCount());
            holder.allCount.setText(englishWordBook.getTotalCount() + "");
            holder.bookNum.setText(String.valueOf(englishWordBook.getTotalCount()));
            if (englishWordBook.getWordHoldCount() != null) {
                // The held count is the number of "/"-separated entries. A null list shows 0 in
                // both fields.
                holder.learnCount.setText(englishWordBook.getWordHoldCount().split("/").length + "");
                holder.learnNum.setText(String.valueOf(englishWordBook.getWordHoldCount().split("/").length));
            } else {
                holder.learnCount.setText("0");
                holder.learnNum.setText("0");
            }
            if (englishWordBook.getIgnoreList() != null) {
                // Mastered words are counted the same way from the ignore list. split drops
                // trailing empty strings, so "a/b/" counts as 2.
                holder.masteredNum.setText(String.valueOf(englishWordBook.getIgnoreList().split("/").length));
            } else {
                holder.masteredNum.setText("0");
            }


            //显示完成天数和进度条
            //小数除法
            BigDecimal b1 = new BigDecimal((float) englishWordBook.getTotalCount() / (float) englishWordBook.getWordDayMission());
            //向上取整,保留0位小数
            int f1 = b1.setScale(0, BigDecimal.ROUND_UP).intValue();
            // Remaining days are the rounded-up plan length minus the days done. For 1000 words at
            // 30 a day, 33.33 rounds up to 34, so on day 5 the text shows 29.
            final String words_mission = String.format(getResources().getString(R.string.words_mission), englishWordBook.getWordDayMission(), f1 - englishWordBook.getTotalDay());
            holder.daysInform.setText(words_mission);

            if (englishWordBook.getWordHoldCount() != null) {
                // The bar is animated only when a held list exists. Otherwise it is set to 0.
                setProgressbar(englishWordBook.getWordHoldCount().split("/").length, holder.progressBar);
            } else {
                holder.progressBar.setProgress(0);
            }

            //计算今日遗忘复习
            final List<Integer> todayforget = new ArrayList<>();
            // For each interval whose earlier day is still after day 0, the count grows and that
            // day number is kept. With totalDay 5 the kept days are 4, 3 and 1, and the count is
            // 3.
            int todaylearnCount = 0;
            for (int x = 0; x < forgetDay.length; x++) {
                int forgetIndex = englishWordBook.getTotalDay() - forgetDay[x];
                if (forgetIndex > 0) {
                    todaylearnCount++;
                    todayforget.add(forgetIndex);
                }
            }

            //设置词库信息
            final List<DailyPlan> dailyPlans = DBManager.getInstance(context).selectPlan(englishWordBook.getBook_id());
            // On day 0 or with an empty plan list, both counts show 0. That also makes both tap
            // handlers below do nothing, because they skip a text of 0.
            if (dailyPlans != null && dailyPlans.size() > 0 && englishWordBook.getTotalDay() > 0) {
                int todaywordsCount = 0;
                // An empty word string keeps the count at 0 instead of splitting into one empty
                // entry.
                if (!TextUtils.equals(dailyPlans.get(englishWordBook.getTotalDay() - 1).getWords(), "")) {
                    todaywordsCount = dailyPlans.get(englishWordBook.getTotalDay() - 1).getWords().split("/").length;
                }
                holder.learnNewWord.setText(todaywordsCount + "");
                // Mode 2 adds the daily mission once, twice or three times, depending on how many
                // intervals are due. With a mission of 20, 20 words today and a count of 3, it
                // shows 20 + 40 = 60.
                if (learnMode == 2) {
                    //计算遗忘区间单词
                    if (todaylearnCount >= 4) {
                        holder.reviewWord.setText((todaywordsCount + (englishWordBook.getWordDayMission() * 3)) + "");
                    } else if (todaylearnCount >= 2) {
                        holder.reviewWord.setText((todaywordsCount + (englishWordBook.getWordDayMission() * 2)) + "");
                    } else if (todaylearnCount == 1) {
                        holder.reviewWord.setText((todaywordsCount + englishWordBook.getWordDayMission()) + "");
                    } else {
                        holder.reviewWord.setText(todaywordsCount + "");
                    }
                } else {
                    // Other modes add one full mission per due interval, so the same book shows 3
                    // × 20 + 20 = 80.
                    holder.reviewWord.setText(((todaylearnCount * englishWordBook.getWordDayMission()) + todaywordsCount) + "");
                }
            } else {
                holder.learnNewWord.setText("0");
                holder.reviewWord.setText("0");
            }

            holder.todaynew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shown count gates the launch, so it must stay in step with the plan
                    // lookup above. Today's ids, words and translations are passed with a label
                    // such as "list 5".
                    if (!holder.learnNewWord.getText().toString().equals("0")) {
                        if (dailyPlans != null) {
                            DailyPlanWordsActivity.startUp(context, dailyPlans.get(englishWordBook.getTotalDay() - 1).getIds(),
                                    dailyPlans.get(englishWordBook.getTotalDay() - 1).getWords(), dailyPlans.get(englishWordBook.getTotalDay() - 1).getTrans(),
                                    getResources().getString(R.string.learn_new), englishWordBook.getBook_id(), "list " + englishWordBook.getTotalDay());
                        }
                    }
                }
            });

            holder.todayreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!holder.reviewWord.getText().toString().equals("0")) {
                        if (dailyPlans != null) {
                            StringBuilder wordStr = new StringBuilder();
                            StringBuilder phrasesStr = new StringBuilder();
                            StringBuilder transStr = new StringBuilder();
                            StringBuilder dayStr = new StringBuilder();
                            // Today's plan comes first. Earlier days' strings are then appended
                            // with no separator between days, while dayStr joins the day numbers
                            // with "/".
                            wordStr.append(dailyPlans.get(englishWordBook.getTotalDay() - 1).getIds());
                            phrasesStr.append(dailyPlans.get(englishWordBook.getTotalDay() - 1).getWords());
                            transStr.append(dailyPlans.get(englishWordBook.getTotalDay() - 1).getTrans());
                            dayStr.append(englishWordBook.getTotalDay());
                            if (learnMode == 2) {
                                // Mode 2 reviews the days 1, 2 and 7 before today, keeping only
                                // those after day 0. On day 5 that is days 4 and 3, giving "list
                                // 5/4/3".
                                Integer[] dayList = new Integer[]{1, 2, 7};
                                for (int x = 0; x < dayList.length; x++) {
                                    if (englishWordBook.getTotalDay() - dayList[x] > 0) {
                                        wordStr.append(dailyPlans.get(englishWordBook.getTotalDay() - dayList[x] - 1).getIds());
                                        phrasesStr.append(dailyPlans.get(englishWordBook.getTotalDay() - dayList[x] - 1).getWords());
                                        transStr.append(dailyPlans.get(englishWordBook.getTotalDay() - dayList[x] - 1).getTrans());
                                        dayStr.append("/");
                                        dayStr.append(englishWordBook.getTotalDay() - dayList[x]);
                                    }
                                }
                            } else {
                                // Other modes reuse the due days computed during binding. On day 5
                                // these are 4, 3 and 1, giving "list 5/4/3/1".
                                for (int x = 0; x < todayforget.size(); x++) {
                                    wordStr.append(dailyPlans.get(todayforget.get(x) - 1).getIds());
                                    phrasesStr.append(dailyPlans.get(todayforget.get(x) - 1).getWords());
                                    transStr.append(dailyPlans.get(todayforget.get(x) - 1).getTrans());
                                    dayStr.append("/");
                                    dayStr.append(todayforget.get(x));
                                }
                            }
                            DailyPlanWordsActivity.startUp(context, wordStr.toString(), phrasesStr.toString(), transStr.toString(),
                                    getResources().getString(R.string.review_old), englishWordBook.getBook_id(), "list " + dayStr.toString());
                        }
                    }
                }
            });

            //计划
            holder.totalPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The last argument selects which list WordListActivity opens; the five
                    // buttons pass 0 to 4.
                    WordListActivity.startUp(context, englishWordBook.getBook_id(), 0);
                }
            });
            //全部
            holder.total.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WordListActivity.startUp(context, englishWordBook.getBook_id(), 1);
                }
            });
            //未学完
            holder.unfamiliar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WordListActivity.startUp(context, englishWordBook.getBook_id(), 2);
                }
            });
            //已学完
            holder.mastered.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WordListActivity.startUp(context, englishWordBook.getBook_id(), 3);
                }
            });
            //收藏
            holder.stared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WordListActivity.startUp(context, englishWordBook.getBook_id(), 4);
                }
            });

            //计算收藏数量
            int favorityCount = 0;
            // Counts local words whose book id matches; TextUtils.equals treats two nulls as
            // equal. It relies on localWordBooks from getData, which, unlike englishWordBooks, is
            // not null-checked before the handler runs.
            for (int x = 0; x < localWordBooks.size(); x++) {
                if (TextUtils.equals(localWordBooks.get(x).getBook_id(), englishWordBook.getBook_id())) {
                    favorityCount++;
                }
            }
            holder.favorityNum.setText(String.valueOf(favorityCount));
        }

        //初始化底部进度条动画
        private void setProgressbar(int progress, final ProgressBar seekBar) {
            //使用动画的方式改变进度条的进度，该方法改变进度条的进度时有动画过渡效果
            ValueAnimator va = ValueAnimator.ofInt(0, progress);
            //动画时长
            va.setDuration(500);
            //给ValueAnimator添加更新监听
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                // Each frame sets the interpolated value, so the bar climbs from 0 to the held
                // count over 500 ms and starts again from 0 on every rebind.
                @Override
                public void onAnimationUpdate(@NonNull final ValueAnimator animation) {
                    //通过ValueAnimator获取当前动画的值
                    Integer animatedValue = (Integer) animation.getAnimatedValue();
                    //设置给进度条
                    seekBar.setProgress(animatedValue);
                }
            });
            //启动动画
            va.start();
        }

        @Override
        public int getItemCount() {
            // One card per English word book. The adapter exists only after the handler runs, so
            // this list is already assigned.
            return englishWordBooks.size();
        }

        /**
         * Holds each card's views. Several view IDs differ from the field names: daysInform is
         * day_progress, reviewWord is pass_word_count and todayreview is review.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView learnCount, allCount, bookText, daysInform, learnNewWord,
                    reviewWord, bookNum, learnNum, masteredNum, favorityNum;
            private ProgressBar progressBar;
            private LinearLayout unfamiliar, todaynew, todayreview, mastered, totalPlan, total, stared;

            public ViewHolder(@NonNull final View itemView) {
                super(itemView);
                learnCount = itemView.findViewById(R.id.learn_count);
                allCount = itemView.findViewById(R.id.all_count);
                unfamiliar = itemView.findViewById(R.id.unfamiliar);
                bookText = itemView.findViewById(R.id.book_text);
                mastered = itemView.findViewById(R.id.mastered);
                daysInform = itemView.findViewById(R.id.day_progress);
                totalPlan = itemView.findViewById(R.id.total_plan);
                learnNewWord = itemView.findViewById(R.id.new_word_count);
                total = itemView.findViewById(R.id.total);
                progressBar = itemView.findViewById(R.id.word_progress);
                stared = itemView.findViewById(R.id.stared);
                reviewWord = itemView.findViewById(R.id.pass_word_count);
                bookNum = itemView.findViewById(R.id.book_num);
                learnNum = itemView.findViewById(R.id.learn_num);
                masteredNum = itemView.findViewById(R.id.mastered_num);
                favorityNum = itemView.findViewById(R.id.favority_num);
                todaynew = itemView.findViewById(R.id.todaynew);
                todayreview = itemView.findViewById(R.id.review);

            }
        }
    }

}
