/*
 * A card view for an Epoxy list that shows a tips label and a vertical list of tasks inside a
 * rounded, shadowed white card. The constructor wires the tips click and the list's item clicks to
 * one shared listener field, which the model sets later through setOnTaskCenterClickListener.
 * setTaskList hands new data to the inner adapter.
 */
package com.gartelix.app.task.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.app.task.adapter.TaskCenterAdapter;
import com.gartelix.platform.data.model.TaskList;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class TaskCardView extends ConstraintLayout {

    public interface TaskCenterClickListener {
        void onTipsClick();

        void onTaskSelected(TaskList data);
    }

    /**
     * Created with the view and kept for its whole life; the inner RecyclerView uses it and
     * setTaskList feeds it.
     */
    public final TaskCenterAdapter adapter = new TaskCenterAdapter();
    /**
     * May be null; both click paths check it, so clicks that arrive before a listener is set, or
     * after it is cleared, are dropped.
     */
    public TaskCenterClickListener taskCenterListener;

    public TaskCardView(@NonNull Context context) {
        this(context, null);
    }

    public TaskCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The same x30 dimension sets the padding on all four sides here and the corner radius in
        // createBackground.
        int padding = getResources().getDimensionPixelSize(R.dimen.x30);
        setPadding(padding, padding, padding, padding);
        View.inflate(context, R.layout.item_task_card, this);

        ConstraintLayout card = findViewById(R.id.task_card);
        card.setBackground(createBackground());

        MaterialTextView tips = findViewById(R.id.task_tips);
        tips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != taskCenterListener) {
                    taskCenterListener.onTipsClick();
                }
            }
        });

        RecyclerView listView = findViewById(R.id.task_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);

        // Forwards a tapped task to the outer listener; returning Unit.INSTANCE satisfies the
        // Kotlin Function1 contract.
        adapter.setOnTaskItemClickListener(new Function1<TaskList, Unit>() {
            @Override
            public Unit invoke(TaskList task) {
                if (null != taskCenterListener) {
                    taskCenterListener.onTaskSelected(task);
                }
                return Unit.INSTANCE;
            }
        });

        // Lets the card's shadow, which the drawable paints beyond its own bounds, show inside
        // this view's padding instead of being cut off.
        setClipToPadding(false);
        setClipChildren(false);
    }

    @SuppressLint("RestrictedApi")
    public final MaterialShapeDrawable createBackground() {
        float radius = getResources().getDimensionPixelSize(R.dimen.x30);
        MaterialShapeDrawable shape = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(radius).build());
        // Makes the drawable paint its own shadow, using the gray color and elevation set below,
        // instead of depending on platform elevation.
        shape.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        shape.setShadowColor(Color.GRAY);
        shape.setElevation(8.0F);
        shape.setTint(Color.WHITE);
        return shape;
    }

    @CallbackProp
    public final void setOnTaskCenterClickListener(TaskCenterClickListener listener) {
        this.taskCenterListener = listener;
    }

    @ModelProp
    public final void setTaskList(List<TaskList> taskList) {
        this.adapter.setDataChanged(taskList);
    }
}
