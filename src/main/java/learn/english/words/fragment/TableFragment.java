/*
 * Builds and shows a spaced-review schedule table for one word book. A worker thread loads the
 * book and its daily plans, then fills one row of cell labels per day from the forgetting-interval
 * table picked by the learn mode. When it is done, it sends message 1 to the handler, which
 * installs the header, the left day column and the content adapters. The header and content scroll
 * views copy each other's horizontal offset, and vertical scrolling of the content list is
 * forwarded to the day column. The fields tableBeans, dailyPlans, length and totalDay are written
 * by the worker and read by the adapters after that message.
 */
package learn.english.words.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.DailyPlanWordsActivity;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.sql.DBManager;
import learn.english.words.utils.ScreenUtils;
import learn.english.words.utils.SharedPreferencesUtils;

/**
 * 显示每天学习和复习计划的表格
 */
public class TableFragment extends Fragment {
    /**
     * Key read back from the arguments in onCreate; it is used for the book query and the plan
     * query, and is passed on to DailyPlanWordsActivity.
     */
    private String book_id;
    //垂直和水平的滚动视图
    private RecyclerView list, verticalToolbar;
    //顶部正上方的导航栏
    private RecyclerView toolbar;
    //水平方向的滚动视图
    private HorizontalScrollView horizontalScrollView, toolbarScrollview;
    //进度条，用于显示用户加载数据时的进度条
    private ProgressBar loadingProgress;
    //每行为一天的各列内容，格式：string[]{"list3","list3","list2",""}，空串表示无内容
    private List<String[]> tableBeans = new ArrayList<>();
    //顶部正上方的table，用于显示Learn，Review today，Review before的内容
    private ToolBarAdapter toolBarAdapter;
    //左侧的table，用于显示Day1，Day2，Day3之类的
    private ToolBarAdapter verticalAdapter;
    //中间的table，水平滚动条，用于显示所有单词的内容
    private HorizAdapter horizAdapter;
    //学习的模式（0、1、2），决定使用的遗忘规律表
    private int learnMode;
    //遗忘的天数表
    private int[] forgetDay;
    //实际使用的遗忘天数表长度，即表格的列数
    int length = 12;
    /**
     * Only read in getData, to take the book's total day count.
     */
    private EnglishWordBook englishWordBook;
    /**
     * Obtained in onCreate, so getData must run after it.
     */
    private EnglishWordBookDao englishWordBookDao;
    //当前单词本的总天数
    private int totalDay;
    //数据加载完成后才显示的顶部布局
    private LinearLayout topLayout;
    //说明按钮，点击后弹出说明对话框
    private ImageView instruction;
    //一个list，每项为每天的计划，如day1，day2
    private List<DailyPlan> dailyPlans = new ArrayList<>();
    /**
     * Built without an explicit Looper, so messages run on the looper of the thread that
     * constructs the fragment; getData's worker sends message 1 here so that all view changes
     * happen on that thread and not on the worker.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        //在全部的数据获取和处理完成之后，再进行ui的修改
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Message 1 is the only one sent, once per getData call, after tableBeans, dailyPlans
            // and length are final.
            if (msg.what == 1) {
                // The Review before header hides columns by length, so it is rebuilt once length
                // is known.
                toolBarAdapter = new ToolBarAdapter(0);
                toolbar.setAdapter(toolBarAdapter);
                //设置左侧的垂直的table
                if (verticalAdapter == null) {
                    // The day column's item count is dailyPlans.size(), so its adapter is created
                    // only once the data exists; when the view is recreated, the else branch
                    // reattaches the existing adapter to the new RecyclerView and refreshes it.
                    verticalAdapter = new ToolBarAdapter(1);
                    verticalToolbar.setAdapter(verticalAdapter);
                } else {
                    verticalToolbar.setAdapter(verticalAdapter);
                    verticalAdapter.notifyDataSetChanged();
                }
                //显示顶部布局，隐藏加载进度条
                topLayout.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                //设置每个方形单词块的内容
                if (horizAdapter == null) {
                    // Same pattern as the day column: the first load creates the adapter, and
                    // later loads reattach it to the current list and refresh it.
                    horizAdapter = new HorizAdapter();
                    list.setAdapter(horizAdapter);
                    //阿拉伯语时，延迟后把内容滚动到最右端
                    if (getResources().getConfiguration().locale.getLanguage().equals("ar")) {
                        // The scroll to the right end is posted 500 ms after the adapter is set,
                        // so it runs after the content has had time to lay out; on API 23+ the
                        // header follows through the scroll listener.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        }, 500);
                    }
                } else {
                    list.setAdapter(horizAdapter);
                    horizAdapter.notifyDataSetChanged();
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for this instance.
            return false;
        }
    });

    /**
     * The only constructor path that sets arguments; onCreate calls getArguments().getString, so
     * the fragment must be created through this method.
     */
    public static TableFragment newInstance(String book_id) {
        TableFragment tableFragment = new TableFragment();
        Bundle args = new Bundle();
        //书本ID
        args.putString("book_id", book_id);
        tableFragment.setArguments(args);
        return tableFragment;
    }

    /**
     * fragment创建，初始化部分数据
     *
     * @param savedInstanceState 保存的当前的数据
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //得到newInstance传入的参数
        book_id = getArguments().getString("book_id");
        englishWordBookDao = DataBaseSingleton.getInstance(getContext()).englishWordBookDao();
        //获取当前的学习模式
        learnMode = SharedPreferencesUtils.getInt(getContext(), "LEARN_MODE", 1);
        //得到相应的遗忘规律表
        if (learnMode == 0) {
            // The number of leading zeros matches the same-day columns of each mode (4, 2 and 1),
            // which getData also uses as continuance; every later entry is a review offset in
            // days.
            forgetDay = new int[]{0, 0, 0, 0, 1, 2, 4, 7, 15, 30, 90, 180};
        } else if (learnMode == 1) {
            forgetDay = new int[]{0, 0, 1, 2, 4, 7, 15, 30, 90, 180};
        } else if (learnMode == 2) {
            forgetDay = new int[]{0, 1, 2, 4, 7, 15, 30, 90, 180};
        }
    }

    /**
     * 创建视图
     *
     * @param inflater           布局填充器
     * @param container          父控件
     * @param savedInstanceState 保存的当前的数据
     * @return fragment的视图
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getData only starts the worker and returns; the handler later reads toolbar, list,
        // topLayout and loadingProgress, which setView assigns right after this call.
        View view = inflater.inflate(R.layout.fragment_table, container, false);
        //获取所有的每天的计划，day1、day2、day3……
        getData();
        //初始化各种ui的视图
        setView(view);
        return view;
    }

    /**
     * Builds the header in code: a horizontal RecyclerView inside a RelativeLayout, placed in
     * toolbarScrollview, plus the day column, the content list and the help button.
     */
    private void setView(View view) {
        //创建顶部的table，显示Learn、Review today、Review before
        toolbar = new RecyclerView(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        toolbar.setLayoutManager(linearLayoutManager);
        // This first header uses the value length holds at this point; the handler replaces it
        // once getData has computed the real column count.
        toolBarAdapter = new ToolBarAdapter(0);
        toolbar.setAdapter(toolBarAdapter);
        new LinearLayout(getContext()).setOrientation(LinearLayout.HORIZONTAL);
        //水平方向的table，顶部的ToolbarScrollView
        toolbarScrollview = view.findViewById(R.id.toolbar_scrollview);
        RelativeLayout mRelativeLayout = new RelativeLayout(getContext());
        mRelativeLayout.addView(toolbar);
        toolbarScrollview.addView(mRelativeLayout);
        //顶部横向滚动时，内容区同步滚动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The two scroll-change listeners mirror each other. The echo stops because setScrollX
            // with an unchanged value does not scroll again and so fires no further change. Below
            // API 23 the two views scroll independently.
            toolbarScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    horizontalScrollView.setScrollX(scrollX);
                }
            });
        }
        //左侧的垂直方向的table
        verticalToolbar = view.findViewById(R.id.verticalToolbar);
        verticalToolbar.setLayoutManager(new LinearLayoutManager(getContext()));
        verticalToolbar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                }
            }
        });
        // Intercepting every touch hands the gesture to this listener, whose touch handling does
        // nothing, so the user cannot drag the day column; it moves only through addScroll.
        verticalToolbar.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }
        });
        //主要的水平方向的table
        horizontalScrollView = view.findViewById(R.id.content_scrollview);
        //设置水平方向滚动的时候，顶部的栏也水平移动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            horizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    toolbarScrollview.setScrollX(scrollX);
                }
            });
        }
        //加载时，progressbar进度条的动态显示
        loadingProgress = view.findViewById(R.id.loading_progress);
        //最主要的显示每天的每个单词的recyclerview
        list = view.findViewById(R.id.list1);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(mLinearLayoutManager);
        // Forwards the content list's vertical motion to the day column so that the rows stay
        // paired with their day labels.
        addScroll(list);
        //小问号按钮，点击后显示表格说明
        instruction = view.findViewById(R.id.instruction);
        instruction.setOnClickListener(new View.OnClickListener() {
            //点击小问号按钮后，事件触发的函数
            @Override
            public void onClick(View v) {
                // The dialog closes only through the image with id bottom, or through the Dialog's
                // own default dismissal.
                final Dialog dialog = new Dialog(getContext(), R.style.Translucent_NoTitle);
                Window window = dialog.getWindow();
                window.setContentView(R.layout.layout_dialog_table);
                ImageView imageView = window.findViewById(R.id.bottom);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        topLayout = view.findViewById(R.id.top_layout);
    }

    /**
     * Forwards dx and dy only while the list is being dragged or flung (state not idle). The day
     * column uses a vertical LinearLayoutManager, so the dx part has no effect.
     */
    private void addScroll(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    verticalToolbar.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * 获取所有的单词信息的相应的数据
     */
    private void getData() {
        //清空旧数据
        if (dailyPlans != null) {
            // Clearing happens on the calling thread before the worker starts; the worker then
            // replaces dailyPlans with the query result and appends new rows to tableBeans.
            dailyPlans.clear();
        }
        if (tableBeans != null) {
            tableBeans.clear();
        }
        // Both database queries and the table building run on this thread; no view is touched
        // here, only the handler is messaged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //按书本ID查询单词书
                englishWordBook = englishWordBookDao.getDataByName(book_id);
                // With no matching book, totalDay keeps its previous value, which is 0 on the
                // first load.
                if (englishWordBook != null) {
                    //此书的总天数
                    totalDay = englishWordBook.getTotalDay();
                }
                // This replaces the list reference that the adapters read; the handler refreshes
                // them afterwards.
                dailyPlans = DBManager.getInstance(getContext())
                        .selectPlan(book_id);
                //根据计划数据生成表格数据
                if (dailyPlans != null && !dailyPlans.isEmpty()) {
                    //获取遗忘天数表的实际长度
                    for (int k = 0; k < forgetDay.length; k++) {
                        // The loop sets length to the count of leading forgetDay entries smaller
                        // than the last plan's day. For example, in mode 1 with a last day of 5,
                        // the entries 0, 0, 1, 2 and 4 pass and 7 breaks, so length is 5. If every
                        // entry is smaller (a day over 180), length equals forgetDay.length. If
                        // the first entry already fails, length keeps its previous value.
                        if (forgetDay[k] >= dailyPlans.get(dailyPlans.size() - 1).getDay()) {
                            break;
                        } else {
                            length = k + 1;
                        }
                    }
                    //前几列直接显示当天的list
                    int continuance = 4;
                    // Same-day column count per mode: 4, 2 or 1, matching the leading zeros of
                    // forgetDay.
                    if (learnMode == 1) continuance = 2;
                    else if (learnMode == 2) continuance = 1;
                    //生成每天每列的方形单词块的数据
                    for (int i = 0; i < dailyPlans.size(); i++) {
                        // Column j holds the day's own list for the first continuance columns,
                        // then the list from forgetDay[j] days earlier, or "" when that day would
                        // be 0 or less. For example, in mode 1 with length 5, day 3 gives list3,
                        // list3, list2, list1 and "" (3−4 is not above 0).
                        String[] tables = new String[length];
                        for (int j = 0; j < length; j++) {
                            if (j < continuance) {
                                tables[j] = "list" + dailyPlans.get(i).getDay();
                            } else if (dailyPlans.get(i).getDay() - forgetDay[j] > 0) {
                                tables[j] = "list" + (dailyPlans.get(i).getDay() - forgetDay[j]);
                            } else {
                                tables[j] = "";
                            }
                        }
                        // Row i of tableBeans matches dailyPlans entry i; ItemAdapter relies on
                        // this through currentItem.
                        tableBeans.add(tables);
                    }

                } else {
                    // An empty list, not null, so the day column's count becomes 0 instead of
                    // failing.
                    dailyPlans = new ArrayList<>();
                }
                // Sent even when there are no plans, so the progress bar is hidden and the empty
                // table is shown.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    // 中间的方形单词块的横向滚动view adapter
    class HorizAdapter extends RecyclerView.Adapter<HorizAdapter.ViewHolder> {

        /**
         * One item per row of tableBeans, each row being a horizontal RecyclerView of cells.
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_table_content, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each bind gives the nested RecyclerView a new layout manager and a new ItemAdapter,
            // so a recycled row always shows the cells of its new position.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(mLinearLayoutManager);
            holder.recyclerView.setAdapter(new ItemAdapter(tableBeans.get(position), position));
        }

        @Override
        public int getItemCount() {
            return tableBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerView recyclerView;

            public ViewHolder(View itemView) {
                super(itemView);
                recyclerView = itemView.findViewById(R.id.item_content);
            }
        }

        //每个方块的数据，可进入到复习界面
        class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
            /**
             * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
             */
            private int ITEM_SMALL_WIDTH = 0;
            private int ITEM_LARGER_WIDTH = 1;
            /**
             * Row index, shared by dailyPlans and tableBeans, that this adapter's cells belong to.
             */
            private int currentItem;

            public ItemAdapter(String[] string, int currentItem) {
                this.string = string;
                this.currentItem = currentItem;
            }

            private String[] string;

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view;
                if (viewType == ITEM_SMALL_WIDTH) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_table_toolbar, parent, false);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_table_toolbar_larger, parent, false);
                }
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                //按进度把已完成的单元格标为绿色
                if (currentItem < dailyPlans.size()
                        && dailyPlans.get(currentItem).getProgress() != null) {
                    // Progress is a "/"-separated list of completed column numbers; each number is
                    // compared with this cell's column to decide whether it turns green.
                    String[] progress = dailyPlans.get(currentItem).getProgress()
                            .split("/");
                    // split drops trailing empty strings, so a progress value such as "/" or "//"
                    // yields an empty array and takes the else branch.
                    if (progress.length > 0) {
                        //逐个检查进度中的列号
                        for (int i = 0; i < progress.length; i++) {
                            // TextUtils.isDigitsOnly returns true for "", so the extra equals
                            // check skips the empty pieces left by a leading or doubled "/".
                            if (TextUtils.isDigitsOnly(progress[i])
                                    && !progress[i].equals("")) {
                                //模式0或第一列时，进度值直接对应列号
                                if (learnMode == 0 || position == 0) {
                                    if (progress[i].equals(String.valueOf(position))) {
                                        holder.itemView.setBackgroundResource(R.drawable.bg_item_table_green);
                                        holder.name.setTextColor(getResources().getColor(R.color.colorWhite));
                                    }
                                } else if (learnMode == 1) {
                                    if (Integer.parseInt(progress[i]) - 2 == position) {
                                        holder.itemView.setBackgroundResource(R.drawable.bg_item_table_green);
                                        holder.name.setTextColor(getResources().getColor(R.color.colorWhite));
                                    }
                                } else {
                                    if (Integer.parseInt(progress[i]) - 3 == position) {
                                        holder.itemView.setBackgroundResource(R.drawable.bg_item_table_green);
                                        holder.name.setTextColor(getResources().getColor(R.color.colorWhite));
                                    }
                                }
                            }
                        }
                    } else {
                        holder.name.setTextColor(getResources().getColor(R.color.colorBlackLight));
                    }
                } else {
                    holder.name.setTextColor(getResources().getColor(R.color.colorBlackLight));
                }
                // Cells with a list show "listN>"; empty cells show "-" and their click does
                // nothing.
                if (!string[position].equals("")) {
                    holder.name.setText(string[position] + ">");
                } else {
                    holder.name.setText("-");
                }
                //点击后触发事件，进入到学习复习界面DailyPlanWordsActivity
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentItem < tableBeans.size()) {
                            String[] currentPlan = tableBeans.get(currentItem);
                            if (position < currentPlan.length && !currentPlan[position].equals("")) {
                                // Strips "list" and turns N into a zero-based day index; for
                                // example "list4" gives 3, and "list0" gives −1, which the next
                                // line rejects.
                                int day1 = Integer.parseInt(currentPlan[position].replace("list", "")) - 1;
                                if (day1 < 0) return;
                                //学习新词，最后一个参数区分学习(2)和复习(1)
                                if (totalDay <= currentItem + 1) {
                                    DailyPlanWordsActivity.startUp(getContext(), day1,
                                            position, getResources().getString(R.string.learn_new), book_id, 2);
                                }
                                //复习旧词
                                else {
                                    DailyPlanWordsActivity.startUp(getContext(), day1,
                                            position, getResources().getString(R.string.review_old), book_id, 1);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // One cell per entry of the row, so the column count equals the length that was in
                // effect when the row was built.
                return string.length;
            }

            //得到当前的view类型，小方块、大方块
            @Override
            public int getItemViewType(int position) {
                // In mode 0 the first four columns (the same-day ones) use the narrow layout; in
                // the other modes only column 0 is narrow and every later column is wide.
                if (learnMode == 0) {
                    if (position > 3) {
                        return ITEM_LARGER_WIDTH;
                    }
                } else {
                    if (position > 0) return ITEM_LARGER_WIDTH;
                }
                return ITEM_SMALL_WIDTH;
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                private TextView name;

                public ViewHolder(View itemView) {
                    super(itemView);
                    name = itemView.findViewById(R.id.day);
                }
            }
        }
    }

    /**
     * Serves both the header (function 0) and the left day column (function 1); only the header
     * uses the three view types.
     */
    class ToolBarAdapter extends RecyclerView.Adapter<ToolBarAdapter.ViewHolder> {
        private int VIEW_LEARN = 0;
        private int VIEW_REVIEW_TODAY = 1;
        private int VIEW_REVIEW_BEFORE = 2;
        private int function;

        public ToolBarAdapter(int function) {
            this.function = function;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (function == 1) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_table_toolbar, parent, false);
            } else {
                if (viewType == VIEW_LEARN) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_table_learn, parent, false);
                } else if (viewType == VIEW_REVIEW_TODAY) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_table_review_today, parent, false);
                    // In mode 1 two of the today-review labels are hidden, and the review and
                    // twelve_h texts are widened to 80 dp. The casts require both views to sit in
                    // a LinearLayout parent.
                    if (learnMode == 1) {
                        view.findViewById(R.id.five_minute).setVisibility(View.GONE);
                        view.findViewById(R.id.third_minute).setVisibility(View.GONE);
                        TextView textView = view.findViewById(R.id.review);
                        textView.setTextSize(11);
                        textView.setText("Today review time & content");
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.width = ScreenUtils.dp2px(80, getContext());
                        textView.setLayoutParams(layoutParams);
                        textView = view.findViewById(R.id.twelve_h);
                        layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.width = ScreenUtils.dp2px(80, getContext());
                        textView.setLayoutParams(layoutParams);
                    }
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_table_review_before, parent, false);
                    // The switches fall through, so each case hides its own label and every longer
                    // interval after it. In mode 0, length 4 hides all eight labels, while length
                    // 7 hides days7 through days180 and leaves days1, days2 and days4, matching
                    // the columns for offsets 1, 2 and 4. A length with no case (the full table)
                    // hides nothing.
                    if (learnMode == 0) {
                        switch (length) {
                            case 4:
                                view.findViewById(R.id.days1).setVisibility(View.GONE);
                            case 5:
                                view.findViewById(R.id.days2).setVisibility(View.GONE);
                            case 6:
                                view.findViewById(R.id.days4).setVisibility(View.GONE);
                            case 7:
                                view.findViewById(R.id.days7).setVisibility(View.GONE);
                            case 8:
                                view.findViewById(R.id.days15).setVisibility(View.GONE);
                            case 9:
                                view.findViewById(R.id.days30).setVisibility(View.GONE);
                            case 10:
                                view.findViewById(R.id.days90).setVisibility(View.GONE);
                            case 11:
                                view.findViewById(R.id.days180).setVisibility(View.GONE);
                                break;
                        }
                    } else if (learnMode == 1) {
                        // Mode 1 has two same-day columns, so each case number is two below mode
                        // 0's; for example, length 5 covers offsets 1, 2 and 4 and hides from
                        // days7 onward.
                        switch (length) {
                            case 2:
                                view.findViewById(R.id.days1).setVisibility(View.GONE);
                            case 3:
                                view.findViewById(R.id.days2).setVisibility(View.GONE);
                            case 4:
                                view.findViewById(R.id.days4).setVisibility(View.GONE);
                            case 5:
                                view.findViewById(R.id.days7).setVisibility(View.GONE);
                            case 6:
                                view.findViewById(R.id.days15).setVisibility(View.GONE);
                            case 7:
                                view.findViewById(R.id.days30).setVisibility(View.GONE);
                            case 8:
                                view.findViewById(R.id.days90).setVisibility(View.GONE);
                            case 9:
                                view.findViewById(R.id.days180).setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        // Mode 2 has one same-day column, so length 1 hides every label and length
                        // 9 (the whole table) matches no case and hides none.
                        switch (length) {
                            case 1:
                                view.findViewById(R.id.days1).setVisibility(View.GONE);
                            case 2:
                                view.findViewById(R.id.days2).setVisibility(View.GONE);
                            case 3:
                                view.findViewById(R.id.days4).setVisibility(View.GONE);
                            case 4:
                                view.findViewById(R.id.days7).setVisibility(View.GONE);
                            case 5:
                                view.findViewById(R.id.days15).setVisibility(View.GONE);
                            case 6:
                                view.findViewById(R.id.days30).setVisibility(View.GONE);
                            case 7:
                                view.findViewById(R.id.days90).setVisibility(View.GONE);
                            case 8:
                                view.findViewById(R.id.days180).setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            }
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Only the day column binds text; header items show their inflated layouts as they
            // are.
            if (function == 1)
                holder.day.setText("Day" + dailyPlans.get(position).getDay());
        }

        @Override
        public int getItemCount() {
            // The day column has one row per plan. The header has three items, or two in mode 2,
            // which has no review-today item.
            if (function == 1) return dailyPlans.size();
            else {
                if (learnMode == 2) return 2;
                else return 3;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Header mapping: position 0 is Learn, and position 1 is Review today except in mode
            // 2, where it is already Review before. The day column falls back to the default type
            // 0.
            if (function == 0) {
                if (position == 0) {
                    return VIEW_LEARN;
                } else if (position == 1) {
                    if (learnMode == 2)
                        return VIEW_REVIEW_BEFORE;
                    else
                        return VIEW_REVIEW_TODAY;
                } else {
                    return VIEW_REVIEW_BEFORE;
                }
            }
            return super.getItemViewType(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView day;

            public ViewHolder(View itemView) {
                super(itemView);
                day = itemView.findViewById(R.id.day);
            }
        }
    }
}
