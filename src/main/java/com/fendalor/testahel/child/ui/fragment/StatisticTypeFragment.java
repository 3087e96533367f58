/*
 * Shows a child's behavior statistics for one statistic type fixed at creation, drawing either a
 * per-behavior pie with a legend, a per-category bar chart, or a good-versus-bad pie, from the
 * child behavior list that the view model's LiveData reports. newInstance puts the type in the
 * arguments, onCreate reads it, initializeView wires the charts and the legend adapter, and
 * onActivityCreated subscribes an observer that resets all sums and rebuilds the chosen chart on
 * every update. For the category type the observer only merges behaviors; the bar chart is built
 * later by checkCategoryPoints, called from a Realm change listener on the category query. The
 * observer, that listener and the legend adapter share generalBehaviors, behaviors, totalPoint,
 * categoryPoints and categoryPointsList, so all of them run on the same thread and in that order.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.Behavior;
import com.fendalor.testahel.child.data.model.CategoryPointsEntity;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.child.ui.adapter.StatisticLegendAdapter;
import com.fendalor.testahel.child.ui.viewModel.StatisticTypeViewModel;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.ColorTemplateUtils;
import com.fendalor.testahel.child.utils.Utils;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StatisticTypeFragment extends BaseFragment {
    private static final String TAG = "StatisticTypeFragment";
    /**
     * Assigned in onActivityCreated, so it is null while onCreateView and initializeView run.
     */
    private StatisticTypeViewModel mViewModel;
    /**
     * Pie used by the GENERAL type: one slice per distinct behavior.
     */
    private PieChart detailsChart;
    /**
     * Despite its name, this pie holds real data: the two-slice good-versus-bad chart for the
     * time-window types.
     */
    private PieChart emptyChart;
    /**
     * Bar chart used only by the CLASSIFICATION type; shown together with the line view below it.
     */
    BarChart barChart;
    /**
     * Stays 0 when the fragment has no arguments, so newInstance is the way to set it.
     */
    private int statisticType;
    private RecyclerView rvLegendRecords;
    /**
     * Sums for the time-window types, reset at the start of each observer update.
     */
    private int goodBehaviorPoints;
    private int badBehaviorPoints;
    private StatisticLegendAdapter statisticLegendAdapter;
    /**
     * Behaviors merged by behavior id for one update, with points summed and the sign set by type;
     * cleared on every update.
     */
    private Map<String, Behavior> generalBehaviors;
    /**
     * Same list instance passed to the legend adapter at construction and again through
     * setBehaviors.
     */
    private List<Behavior> behaviors;
    /**
     * Created only for the CLASSIFICATION type; for every other type it stays null and the adapter
     * receives null.
     */
    private ArrayList<CategoryPointsEntity> categoryPointsList;
    /**
     * Category id to summed points; a null key collects behaviors with no category and becomes the
     * "others" bar.
     */
    private HashMap<Integer, Integer> categoryPoints;
    /**
     * Category query whose change listener drives the bar chart; its listeners are removed before
     * each new query and in onDestroyView.
     */
    private RealmResults<SuggestedBehaviorCategory> categories;
    private View noDataFoundContainer;
    /**
     * Sum of merged behavior points for the current update, passed to the legend adapter by value
     * through setTotalPoints.
     */
    private int totalPoint = 0;
    View line;
    /**
     * Kept from onAttach so the Realm listener and checkCategoryPoints can load strings, fonts and
     * category names.
     */
    private Context mContext;

    /**
     * The type goes into the arguments bundle rather than a field, so it is still there when the
     * system re-creates the fragment.
     */
    public static StatisticTypeFragment newInstance(int statisticType) {
        StatisticTypeFragment fragment = new StatisticTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BaseActivity.EXTRA_STATISTIC_TYPE, statisticType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generalBehaviors = new HashMap<>();
        behaviors = new ArrayList<>();
        if (getArguments() != null) {
            statisticType = getArguments().getInt(BaseActivity.EXTRA_STATISTIC_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.statistic_type_fragment, container, false);
        initializeView(view);
        return view;
    }

    /**
     * Must run after onCreate, because it reads statisticType to decide whether to create the
     * category collections.
     */
    private void initializeView(View view) {
        noDataFoundContainer = view.findViewById(R.id.no_data_found_container);
        detailsChart = view.findViewById(R.id.details_chart);
        emptyChart = view.findViewById(R.id.empty_chart);
        rvLegendRecords = view.findViewById(R.id.rv_legend_records);
        rvLegendRecords.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        barChart = view.findViewById(R.id.bar_chart);
        line = view.findViewById(R.id.bar_char_line);
        //Bar_chart
        barChart.setDrawValueAboveBar(true);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setText("");
        barChart.setContentDescription("");
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setDrawAxisLine(false);
        barChart.getXAxis().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.setDrawGridBackground(false);
        rvLegendRecords = view.findViewById(R.id.rv_legend_records);
        rvLegendRecords.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        // With percent values on, the chart turns the two raw sums into shares of the whole pie.
        emptyChart.setUsePercentValues(true);
        emptyChart.setContentDescription("");
        emptyChart.setEntryLabelTextSize(15f);
        emptyChart.setEntryLabelTypeface(ResourcesCompat.getFont(requireContext(), R.font.thesans_plain));
        emptyChart.setDrawHoleEnabled(false);
        emptyChart.setRotationEnabled(false);

        detailsChart.setUsePercentValues(true);
        detailsChart.setContentDescription("");
        detailsChart.setDrawEntryLabels(false);
        detailsChart.setEntryLabelTypeface(ResourcesCompat.getFont(requireContext(), R.font.thesans_plain));
        detailsChart.setDrawHoleEnabled(false);
        detailsChart.setRotationEnabled(false);

        // Only this type gets category collections; the observer's CLASSIFICATION branch and
        // checkCategoryPoints rely on them being non-null.
        if (statisticType == StatisticsFragment.StatisticType.CLASSIFICATION.getValue()) {
            categoryPointsList = new ArrayList<>();
            categoryPoints = new HashMap<>();
        }
        // totalPoint is 0 here; the real total reaches the adapter later through setTotalPoints on
        // each update.
        statisticLegendAdapter = new StatisticLegendAdapter(getActivity(), totalPoint, behaviors, categoryPointsList);
        rvLegendRecords.setAdapter(statisticLegendAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(StatisticTypeViewModel.class);
        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and start
        // again with a new view.
        mViewModel.getBehaviors30Days().observe(getViewLifecycleOwner(), new Observer<List<ChildBehavior>>() {
            @Override
            public void onChanged(List<ChildBehavior> childBehaviors) {
                // All sums and collections start again on each update, because the observer fires
                // once per data change and would otherwise add to the last result.
                goodBehaviorPoints = 0;
                badBehaviorPoints = 0;
                behaviors.clear();
                totalPoint = 0;
                generalBehaviors.clear();
                // child has no behaviors
                if (childBehaviors == null || childBehaviors.size() <= 0) {
                    noDataFoundContainer.setVisibility(View.VISIBLE);
                    detailsChart.setVisibility(View.GONE);
                    rvLegendRecords.setVisibility(View.GONE);
                    emptyChart.setVisibility(View.GONE);
                    statisticLegendAdapter.setTotalPoints(totalPoint);
                    statisticLegendAdapter.notifyDataSetChanged();
                } else {
                    // general behaviors
                    if (statisticType == StatisticsFragment.StatisticType.GENERAL.getValue()) {
                        // Entries with the same behavior id merge into one Behavior. The first
                        // entry seen supplies the names, type and creation time, and later entries
                        // only add points. Example: good entries of 5 and 3 for one id give 8; a
                        // bad entry of 4 gives -4.
                        for (ChildBehavior childBehavior : childBehaviors) {
                            if (!generalBehaviors.containsKey(childBehavior.getBehaviorId())) {
                                Behavior behavior = new Behavior();
                                behavior.setId(childBehavior.getBehaviorId());
                                behavior.setNameEn(childBehavior.getNameEn());
                                behavior.setNameAr(childBehavior.getNameAr());
                                behavior.setType(childBehavior.getType());
                                behavior.setCreatedAt(childBehavior.getCreatedAt());
                                if (childBehavior.getType().equalsIgnoreCase(ChildBehavior.BehaviorTypeEnum.GOOD.getValue())) {
                                    behavior.setPoints(childBehavior.getPoints());
                                } else {
                                    behavior.setPoints(childBehavior.getPoints() * -1);
                                }
                                generalBehaviors.put(behavior.getId(), behavior);
                            } else {
                                Behavior behavior = generalBehaviors.get(childBehavior.getBehaviorId());
                                // The sign comes from the stored type of the first entry for that
                                // id, compared without regard to case.
                                if (behavior.getType().equalsIgnoreCase(ChildBehavior.BehaviorTypeEnum.GOOD.getValue())) {
                                    behavior.setPoints(behavior.getPoints() + childBehavior.getPoints());
                                } else {
                                    behavior.setPoints(behavior.getPoints() + childBehavior.getPoints() * -1);
                                }
                            }
                        }

                        if (generalBehaviors.size() > 0) {
                            noDataFoundContainer.setVisibility(View.GONE);
                            detailsChart.setVisibility(View.VISIBLE);
                            rvLegendRecords.setVisibility(View.VISIBLE);
                            emptyChart.setVisibility(View.GONE);
                            // Colors are random on each update, so slices change color between
                            // refreshes; each color is also stored on its behavior, which is the
                            // object passed to the legend adapter.
                            Random rnd = new Random();
                            List<Integer> colors = new ArrayList<>();
                            List<PieEntry> entries = new ArrayList<>();
                            // colors, behaviors and the pie entries are all filled in this same
                            // map order, so the color at index i belongs to the entry at index i.
                            for (Behavior behavior : generalBehaviors.values()) {
                                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                                colors.add(color);
                                behavior.setColor(color);
                                totalPoint += behavior.getPoints();
                                behaviors.add(behavior);
                            }
                            //calculating the percents
                            int xIndex = 0;
                            for (Behavior behavior : behaviors) {
                                // Percent of the total, rounded to a whole number. Bad
                                // behaviors are stored with negative points, turned positive
                                // above, so totalPoint is good plus bad. Example: points 30 and
                                // 90 give a total of 120 and entries of 25 and 75.
                                long percentage = Math.round((double) behavior.getPoints() / totalPoint * 100);
                                // xIndex goes in as the entry's data object, not as a label; entry
                                // labels are turned off for this chart.
                                entries.add(new PieEntry(percentage, xIndex));
                                xIndex++;
                            }
                            // The sort runs after the entries are built, so the pie keeps map
                            // order while the legend list shows the newest behavior first, by the
                            // creation time of each id's first entry.
                            Collections.sort(behaviors, new Comparator<Behavior>() {
                                @Override
                                public int compare(Behavior behavior1, Behavior behavior2) {
                                    //To display the most recent in first place.
                                    return Long.valueOf(behavior2.getCreatedAt()).compareTo(behavior1.getCreatedAt());
                                }
                            });
                            PieDataSet dataSet = new PieDataSet(entries, "");
                            dataSet.setDrawIcons(false);
                            dataSet.setColors(colors);
                            // Replacing mFormat drops decimal digits from shown values, so 24.6 is
                            // drawn as 25.
                            PercentFormatter percentageFormatter = new PercentFormatter();
                            percentageFormatter.mFormat = new DecimalFormat("###,###,##0");
                            dataSet.setValueFormatter(percentageFormatter);
                            dataSet.setValueTypeface(ResourcesCompat.getFont(requireContext(), R.font.thesans_plain));
                            dataSet.setValueTextSize(15f);
                            dataSet.setValueTextColor(Color.BLACK);
                            List<IPieDataSet> dataSets = new ArrayList<>();
                            dataSets.add(dataSet);
                            // The chart takes its data from the single data set.
                            PieData data = new PieData(dataSet);
                            detailsChart.setData(data);
                            barChart.setVisibleXRangeMaximum(7f);
                            //Description for PieChart
                            Description description = new Description();
                            description.setText("");
                            detailsChart.setDescription(description);
                            rvLegendRecords.setVisibility(View.VISIBLE);
                            barChart.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                            detailsChart.setVisibility(View.VISIBLE);
                            detailsChart.setDrawCenterText(false);
                            detailsChart.setDrawEntryLabels(false);
                            // The legend gets the new total and the sorted list, then redraws.
                            statisticLegendAdapter.setTotalPoints(totalPoint);
                            statisticLegendAdapter.setBehaviors(behaviors);
                            statisticLegendAdapter.notifyDataSetChanged();
                            // Slice values are switched off, so the pie draws only colored slices.
                            data.setDrawValues(false);
                        } else {
                            // Reached only when no behavior was merged.
                            noDataFoundContainer.setVisibility(View.VISIBLE);
                            detailsChart.setVisibility(View.GONE);
                            rvLegendRecords.setVisibility(View.GONE);
                            emptyChart.setVisibility(View.GONE);
                        }
                    }
                    // categories of behaviors
                    else if (statisticType == StatisticsFragment.StatisticType.CLASSIFICATION.getValue()) {
                        // Cleared here as well as in the listener, so a stale category result
                        // never mixes with the new update.
                        categoryPoints.clear();
                        categoryPointsList.clear();
                        for (ChildBehavior childBehavior : childBehaviors) {
                            // Same merge as the GENERAL branch, plus the category id, which may be
                            // null and then counts toward "others".
                            if (!generalBehaviors.containsKey(childBehavior.getBehaviorId())) {
                                Behavior behavior = new Behavior();
                                behavior.setId(childBehavior.getBehaviorId());
                                behavior.setNameEn(childBehavior.getNameEn());
                                behavior.setNameAr(childBehavior.getNameAr());
                                behavior.setType(childBehavior.getType());
                                behavior.setCreatedAt(childBehavior.getCreatedAt());
                                behavior.setCategoryId(childBehavior.getCategoryId());
                                if (childBehavior.getType().equalsIgnoreCase(ChildBehavior.BehaviorTypeEnum.GOOD.getValue())) {
                                    behavior.setPoints(childBehavior.getPoints());
                                } else {
                                    behavior.setPoints(childBehavior.getPoints() * -1);
                                }
                                generalBehaviors.put(behavior.getId(), behavior);
                            } else {
                                Behavior behavior = generalBehaviors.get(childBehavior.getBehaviorId());
                                if (behavior.getType().equalsIgnoreCase(ChildBehavior.BehaviorTypeEnum.GOOD.getValue())) {
                                    behavior.setPoints(behavior.getPoints() + childBehavior.getPoints());
                                } else {
                                    behavior.setPoints(behavior.getPoints() + childBehavior.getPoints() * -1);
                                }
                            }
                        }
                        if (generalBehaviors.size() > 0) {
                            noDataFoundContainer.setVisibility(View.GONE);
                            detailsChart.setVisibility(View.VISIBLE);
                            rvLegendRecords.setVisibility(View.VISIBLE);
                            emptyChart.setVisibility(View.GONE);
                            // Reset again so that checkCategoryPoints alone builds the total from
                            // the merged behaviors.
                            totalPoint = 0;
                            // checkCategoryPoints runs only once the category results report a
                            // change, so the bar chart depends on this listener firing. Categories
                            // are added to categoryPointsList in result order, and that order
                            // becomes the bar order. The listener of the previous update goes
                            // first, and each call starts the sums again.
                            if (categories != null)
                                categories.removeAllChangeListeners();
                            categories = mViewModel.findAllCategories();
                            // Realm calls this listener when the query's results change, and the
                            // bar chart is rebuilt from the latest categories each time.
                            categories.addChangeListener(suggestedBehaviorCategoryRealmResults -> {
                                categoryPoints.clear();
                                categoryPointsList.clear();
                                totalPoint = 0;
                                // Each category becomes an entity with its id, a localized name
                                // and a parsed color; Color.parseColor throws
                                // IllegalArgumentException on a color string it cannot parse.
                                for (int i = 0; i < suggestedBehaviorCategoryRealmResults.size(); i++) {
                                    CategoryPointsEntity categoryPointsEntity = new CategoryPointsEntity();
                                    categoryPointsEntity.setCategoryId(suggestedBehaviorCategoryRealmResults.get(i).getId());
                                    categoryPointsEntity.setName(suggestedBehaviorCategoryRealmResults.get(i).getName(mContext));
                                    categoryPointsEntity.setColor(Color.parseColor(suggestedBehaviorCategoryRealmResults.get(i).getColor()));
                                    categoryPointsList.add(categoryPointsEntity);
                                }
                                // Must come after the list is filled, because checkCategoryPoints
                                // walks categoryPointsList to order the bars.
                                checkCategoryPoints();
                            });
                        } else {
                            // Reached only when no behavior was merged, so no query or listener is
                            // set up.
                            noDataFoundContainer.setVisibility(View.VISIBLE);
                            detailsChart.setVisibility(View.GONE);
                            rvLegendRecords.setVisibility(View.GONE);
                            emptyChart.setVisibility(View.GONE);
                        }
                    } else {
                        // Only entries created between fromTime and now, both ends inclusive,
                        // count toward the two sums.
                        long toTime = Utils.getTime();
                        long fromTime = Utils.getStatisticEndTime(statisticType);
                        for (ChildBehavior childBehavior : childBehaviors) {
                            if (childBehavior.getCreatedAt() <= toTime && childBehavior.getCreatedAt() >= fromTime) {
                                // The type check decides which sum an entry joins; any type that
                                // is not good goes to the second sum with its sign flipped.
                                if (childBehavior.getType().equalsIgnoreCase(ChildBehavior.BehaviorTypeEnum.GOOD.getValue())) {
                                    goodBehaviorPoints += childBehavior.getPoints();
                                } else {
                                    badBehaviorPoints += childBehavior.getPoints() * -1;
                                }
                            }
                        }
                        // The chart is drawn only when at least one sum is above zero.
                        if (goodBehaviorPoints > 0 || badBehaviorPoints > 0) {
                            noDataFoundContainer.setVisibility(View.GONE);
                            detailsChart.setVisibility(View.GONE);
                            rvLegendRecords.setVisibility(View.GONE);
                            emptyChart.setVisibility(View.VISIBLE);
                            List<PieEntry> pieEntries = new ArrayList<>();
                            // Entry labels come from string resources and are drawn, because entry
                            // labels were not turned off on this chart.
                            pieEntries.add(new PieEntry(goodBehaviorPoints, getString(R.string.good_behavior)));
                            pieEntries.add(new PieEntry(badBehaviorPoints, getString(R.string.bad_behavior)));
                            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
                            PieData data = new PieData(pieDataSet);
                            data.setValueTypeface(ResourcesCompat.getFont(requireContext(), R.font.thesans_plain));
                            PercentFormatter percentageFormatter = new PercentFormatter(detailsChart);
                            percentageFormatter.mFormat = new DecimalFormat("###,###,##0");
                            pieDataSet.setValueFormatter(percentageFormatter);
                            // Colors are applied in entry order, so the first template color marks
                            // good and the second marks bad.
                            pieDataSet.setColors(ColorTemplateUtils.DEFAULT_COLORS);
                            data.setValueTextSize(18f);
                            data.setValueTextColor(Color.WHITE);
                            emptyChart.setData(data);
                            emptyChart.getLegend().setEnabled(false);
                            Description description = new Description();
                            description.setText("");
                            emptyChart.setDescription(description);
                            // Forces a redraw so the new data shows at once.
                            emptyChart.invalidate();
                        } else {
                            // Reached when neither sum is above zero inside the window.
                            noDataFoundContainer.setVisibility(View.VISIBLE);
                            detailsChart.setVisibility(View.GONE);
                            rvLegendRecords.setVisibility(View.GONE);
                            emptyChart.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }

    /**
     * Removing the listeners keeps a late category change from calling checkCategoryPoints against
     * views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (categories != null)
            categories.removeAllChangeListeners();
    }

    /**
     * Adds each merged behavior's points to totalPoint and to its category's sum, then builds one
     * bar per category that has points, in category list order, plus an "others" bar at the end.
     * Callers must clear categoryPoints and totalPoint first, or the sums double. Example:
     * category 1 at 6, category 2 at 12 and no category at 6 give a total of 24 and bars of 25, 50
     * and 25.
     */
    private void checkCategoryPoints() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int xIndex = 0;
        // With no merged behaviors nothing is built and the bar chart keeps its earlier state.
        if (generalBehaviors != null && generalBehaviors.size() > 0) {
            for (Behavior behavior : generalBehaviors.values()) {
                totalPoint += behavior.getPoints();
                if (categoryPoints.containsKey(behavior.getCategoryId())) {
                    // Categories absent from the query results still collect points here, but no
                    // bar is made for them below.
                    int points = categoryPoints.get(behavior.getCategoryId()) + behavior.getPoints();
                    categoryPoints.put(behavior.getCategoryId(), points);
                } else {
                    categoryPoints.put(behavior.getCategoryId(), behavior.getPoints());
                }
            }
            float barChartWidth = 0.5f;
            for (int y = 0; y < categoryPointsList.size(); y++) {
                CategoryPointsEntity categoryPointsEntity = categoryPointsList.get(y);
                if (categoryPoints.containsKey(categoryPointsEntity.getCategoryId())) {
                    // Divides as double and rounds to a whole percent; with a zero total the
                    // division gives NaN or infinity, which Math.round turns into 0 or
                    // Long.MAX_VALUE.
                    double percentage = Math.round((double) categoryPoints.get(categoryPointsEntity.getCategoryId()) / totalPoint * 100);

                    Log.d(TAG, "checkCategoryPoints: " + percentage);
                    entries.add(new BarEntry(xIndex, Math.round(percentage)));
                    xIndex++;
                    // The entity keeps the raw point sum, while the bar holds the percent.
                    categoryPointsEntity.setPoints(categoryPoints.get(categoryPointsEntity.getCategoryId()));
                    colors.add(categoryPointsEntity.getColor());
                }
            }
            // The "others" color always comes after the colors of the matched categories, so it
            // lines up with the last bar added below.
            colors.add(Color.parseColor("#52c1e2"));
            //null (others)
            //if Category:Others exist
            if (categoryPoints.containsKey(null)) {
                // The "others" entity is appended after the categories; the listener clears the
                // list before the next run, so it is not added twice.
                categoryPointsList.add(new CategoryPointsEntity(null, categoryPoints.get(null), mContext.getResources().getString(R.string.others), Color.parseColor("#52c1e2")));
                double percentage = Math.round(((double) categoryPoints.get(null) / totalPoint) * 100);
                entries.add(new BarEntry(xIndex, Math.round(percentage)));
            } else {
                //if category:others not exist
                categoryPointsList.add(new CategoryPointsEntity(null, 0, mContext.getResources().getString(R.string.others), Color.parseColor("#52c1e2")));
                entries.add(new BarEntry(xIndex, 0));
            }

            BarDataSet dataset = new BarDataSet(entries, "");
            dataset.setDrawIcons(false);
            dataset.setColors(colors);
            PercentFormatter percentageFormatter = new PercentFormatter();
            percentageFormatter.mFormat = new DecimalFormat("###,###,##0");
            dataset.setValueFormatter(percentageFormatter);
            dataset.setValueTypeface(ResourcesCompat.getFont(mContext, R.font.thesans_plain));
            dataset.setValueTextSize(15f);
            dataset.setDrawValues(false);
            dataset.setValueTextColor(Color.BLACK);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataset);
            BarData data = new BarData(dataSets);
            // Bars are 0.25 wide in x units.
            data.setBarWidth(barChartWidth / 2.0f);
            barChart.setData(data);
            // At most seven bars are visible at once, and the rest scroll.
            barChart.setVisibleXRangeMaximum(7f);
            barChart.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            detailsChart.setVisibility(View.GONE);
            emptyChart.setVisibility(View.GONE);
            // The legend gets the new total and is refreshed; it was built with this same
            // categoryPointsList reference.
            statisticLegendAdapter.setTotalPoints(totalPoint);
            statisticLegendAdapter.notifyDataSetChanged();
        }
    }
}
