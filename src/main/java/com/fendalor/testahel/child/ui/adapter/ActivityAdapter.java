/*
 * Shows a child's activities in a RecyclerView, one row each. Behaviors, skills and goals share
 * one row layout and differ in subtitle, points badge and colors. onBindViewHolder passes each
 * non-null item to the holder's onBind. onBind first resets the goal-only progress views, then
 * fills the row by the item's type string, tints the data container with the item's color and
 * writes the assigned date. setChildActivities swaps in a new list and redraws every row.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.ChildActivity;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.Utils;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityListViewHolder> {
    /**
     * Held by reference, not copied. Its size is the item count, and a list passed to
     * setChildActivities is used from the next layout on.
     */
    private List<ChildActivity> childActivities;

    private Context context;

    private Realm mDb;

    public ActivityAdapter(Context context, List<ChildActivity> childActivities) {
        this.context = context;
        this.childActivities = childActivities;
        mDb = Realm.getDefaultInstance();
    }

    @Override
    public ActivityListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_behavior_row_layout, parent, false);
        return new ActivityListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityListViewHolder holder, int position) {
        // A null entry is skipped, so the holder keeps the text and colors of whatever item it
        // showed before.
        ChildActivity activity = childActivities.get(position);

        if (activity != null) {
            holder.onBind(activity);
        }
    }

    @Override
    public int getItemCount() {
        return childActivities.size();
    }

    /**
     * Replaces the whole list. notifyDataSetChanged rebinds all visible rows because no single
     * changed item is known.
     */
    public void setChildActivities(List<ChildActivity> childActivities) {
        this.childActivities = childActivities;
        notifyDataSetChanged();
    }

    public class ActivityListViewHolder extends RecyclerView.ViewHolder {

        private TextView pointsText;
        private ConstraintLayout dataLayout;
        private TextView behaviorTitle, behaviorSubTitle;
        private View parentView;
        private LinearLayout deleteContainer, editContainer;
        private ImageView editImg;
        private ImageView progressBackground;
        private ProgressBar circularProgressBar;
        private ConstraintLayout parentLayout;
        private TextView progress;
        private TextView date;

        /**
         * Looks up every view once per holder, and onBind only writes to these fields. The title
         * font is set here because it is the same for every row.
         */
        private ActivityListViewHolder(View view) {
            super(view);

            pointsText = view.findViewById(R.id.addNewNameTitle_behavior_row_score);
            dataLayout = view.findViewById(R.id.new_behavior_row_data_container);
            behaviorTitle = view.findViewById(R.id.new_behavior_title);
            behaviorSubTitle = view.findViewById(R.id.new_behavior_sub_title);
            behaviorTitle.setTypeface(ResourcesCompat.getFont(context, R.font.neo_sans_arabic_bold));
            parentLayout = view.findViewById(R.id.parent_layout);
            pointsText = view.findViewById(R.id.addNewNameTitle_behavior_row_score);
            progressBackground = view.findViewById(R.id.progressBackground);
            dataLayout = view.findViewById(R.id.new_behavior_row_data_container);
            behaviorTitle = view.findViewById(R.id.new_behavior_title);
            behaviorSubTitle = view.findViewById(R.id.new_behavior_sub_title);
            circularProgressBar = view.findViewById(R.id.circularProgressBar);
            progress = view.findViewById(R.id.percentage);
            date = view.findViewById(R.id.date);
        }

        private void onBind(ChildActivity activity) {
            // Only "goal" rows show the progress views and fill, so they are hidden and emptied
            // first. Otherwise a holder recycled from a goal row would keep them.
            circularProgressBar.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            progressBackground.getDrawable().setLevel(0);
            behaviorTitle.setText(activity.getName(context));
            // Only the strings "behavior", "skill" and "goal" are matched, case-sensitively. Any
            // other type sets no subtitle, points or colors, so those stay as the holder last
            // showed them.
            switch (activity.getType()) {
                case "behavior":
                    // The cast requires the row background to be a GradientDrawable, otherwise it
                    // throws ClassCastException. Its fill is set to the item's color.
                    GradientDrawable behaviorBackground = (GradientDrawable) parentLayout.getBackground();

                    behaviorBackground.setColor(Color.parseColor(activity.getColor()));
                    // The behavior type is compared ignoring case, so "Good" and "GOOD" count as
                    // good. Every other value goes to the else branch and is shown with a minus
                    // sign.
                    if (activity.getBehaviorType().equalsIgnoreCase("good")) {
                        behaviorSubTitle.setText(context.getResources().getString(R.string.good_behavior));
                        pointsText.setText("" + activity.getPoints());
                    } else {
                        // The label starts as the negated points, then the sign is placed by app
                        // language. For getPoints() of -3 the label is "3", which becomes "3-"
                        // when the language is Arabic and "-3" otherwise.
                        String pointsLabel = "" + activity.getPoints() * -1;
                        behaviorSubTitle.setText(context.getResources().getString(R.string.bad_behavior));
                        if (LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE))
                            pointsLabel += "-";
                        else
                            pointsLabel = "-" + pointsLabel;
                        pointsText.setText(pointsLabel);
                        // The badge gets the bad-behavior color here, and the good branch below
                        // sets the other color. Both write the same drawable, so a recycled holder
                        // never keeps the wrong badge color.
                        GradientDrawable drawable = (GradientDrawable) pointsText.getBackground();
                        drawable.setColor(Color.parseColor("#DD6974"));
                        behaviorSubTitle.setText(context.getResources().getString(R.string.bad_behavior));
                    }
                    // The same test as above, run again so a good behavior also sets the badge
                    // color, subtitle and unsigned points.
                    if (activity.getBehaviorType().equalsIgnoreCase("good")) {
                        GradientDrawable drawable = (GradientDrawable) pointsText.getBackground();
                        drawable.setColor(Color.parseColor("#7FC133"));
                        behaviorSubTitle.setText(context.getResources().getString(R.string.good_behavior));
                        pointsText.setText("" + activity.getPoints());
                    }
                    break;
                // Skill rows use the same badge color as good behaviors and the item's color for
                // the row. Their points carry no sign.
                case "skill":
                    behaviorSubTitle.setText(context.getString(R.string.skills));
                    pointsText.setText("" + activity.getPoints());
                    GradientDrawable skillBackground = (GradientDrawable) parentLayout.getBackground();

                    GradientDrawable drawable = (GradientDrawable) pointsText.getBackground();
                    drawable.setColor(Color.parseColor("#7FC133"));
                    skillBackground.setColor(Color.parseColor(activity.getColor()));
                    behaviorSubTitle.setText(context.getString(R.string.skills));
                    pointsText.setText("" + activity.getPoints());
                    break;
                case "goal":
                    behaviorSubTitle.setText(context.getString(R.string.goals));
                    pointsText.setText("" + activity.getPoints());
                    // The progress image holds a ClipDrawable, so its level decides how much of
                    // the image shows: 0 shows none and 10000 shows all.
                    ClipDrawable progressClip = (ClipDrawable) progressBackground.getDrawable();

                    // Maps a 0–100 percentage onto the 0–10000 level range. For 45, 0.45 * 10000 =
                    // 4500, so 45% of the image is drawn. The int cast drops any fraction.
                    progressClip.setLevel((int)(((activity.getPercentage() / 100.0) * 10000.0)));
                    circularProgressBar.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    // The same percentage drives the circular bar and the text label, for example
                    // "45%".
                    circularProgressBar.setProgress(activity.getPercentage());
                    progress.setText(activity.getPercentage() + "%");
                    GradientDrawable goalBackground = (GradientDrawable) parentLayout.getBackground();

                    GradientDrawable goalPointsBackground = (GradientDrawable) pointsText.getBackground();
                    goalPointsBackground.setColor(Color.parseColor("#7FC133"));
                    goalBackground.setColor(Color.parseColor(activity.getColor()));
                    behaviorSubTitle.setText(context.getString(R.string.goals));
                    pointsText.setText("" + activity.getPoints());
                    break;
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            // Catching it here lets the date below still be set.
            try {
                dataLayout.getBackground().setColorFilter(Color.parseColor(activity.getColor()), PorterDuff.Mode.SRC);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Calendar myCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
            // assignedAt is in seconds, hence the scaling to milliseconds.
            myCalendar.setTimeInMillis(activity.getAssignedAt() * 1000L);
            date.setVisibility(View.VISIBLE);
            // The visible date text is formatted by Utils.getLocalDate from the raw seconds value.
            // The view is made visible on every bind.
            date.setText(Utils.getLocalDate(activity.getAssignedAt()));

        }
    }
}
