package com.bellavan.baseutillib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.R;
import com.bellavan.baseutillib.adapter.ChangeDistanceDialogAdapter;
import com.bellavan.baseutillib.bean.DialogChangeDistanceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表弹框：切换下一个目的地（mode 0）或选择原因（mode 1）。
 * selectState "1" is the selected row, "2" a selectable one and "3" one that cannot be chosen.
 * Tapping a "2" row selects it and clears the previous "1"; the positive button reports the
 * selected position.
 */
public class ChangeDistanceDialog implements BaseQuickAdapter.OnItemClickListener {
    /** 切换目的地 */
    private static final int MODE_DISTANCE = 0;
    /** 选择原因 */
    private static final int MODE_REASON = 1;
    /** 超过该行数时列表限高滚动 */
    private static final int MAX_VISIBLE_ROWS = 5;

    private Context context;
    private Dialog dialog;
    private TextView tvTitle, btnNeg, btnPos;
    private RecyclerView rvCount;
    private ChangeDistanceDialogAdapter adapter;
    private List<DialogChangeDistanceBean> itemsList = new ArrayList<>();
    private int mode = MODE_DISTANCE;
    /**
     * -1 until a row is selected, either by a "1" row in setCountList or by a tap.
     */
    private int selectPosition = -1;

    public ChangeDistanceDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any setter; every view field and the dialog are assigned here.
     *
     * @param mode 0 切换目的地，1 选择原因；只影响未选择时的提示文字
     */
    public ChangeDistanceDialog builder(int mode) {
        this.mode = mode;
        View view = LayoutInflater.from(context).inflate(R.layout.basetools_dialog_change_distance, null);
        tvTitle = view.findViewById(R.id.tv_change_distance_title);
        rvCount = view.findViewById(R.id.rv_change_distance);
        btnNeg = view.findViewById(R.id.btn_change_distance_neg);
        btnPos = view.findViewById(R.id.btn_change_distance_pos);

        rvCount.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps itemsList itself, so setCountList refills this same list.
        adapter = new ChangeDistanceDialogAdapter(itemsList);
        adapter.setOnItemClickListener(this);
        rvCount.setAdapter(adapter);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The negative button closes the dialog even when no listener is set.
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public ChangeDistanceDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * 列表数据。The beans are shown and updated in place, so the caller's list sees the new
     * selectState values after a tap.
     */
    public ChangeDistanceDialog setCountList(List<DialogChangeDistanceBean> list) {
        itemsList.clear();
        if (list != null) {
            itemsList.addAll(list);
        }
        selectPosition = -1;
        for (int i = 0; i < itemsList.size(); i++) {
            if ("1".equals(itemsList.get(i).selectState)) {
                selectPosition = i;
                break;
            }
        }
        // Beyond five rows the list gets a fixed height of half the screen and scrolls.
        ViewGroup.LayoutParams lp = rvCount.getLayoutParams();
        lp.height = itemsList.size() > MAX_VISIBLE_ROWS
                ? context.getResources().getDisplayMetrics().heightPixels / 2
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        rvCount.setLayoutParams(lp);
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 取消按钮。An empty text keeps the default label "取消". The listener runs before the dialog
     * closes and may be null.
     */
    public ChangeDistanceDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            btnNeg.setText(text);
        }
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 确定按钮。With nothing selected a toast asks for a choice and the dialog stays open;
     * otherwise the listener gets the selected position and the dialog closes.
     */
    public ChangeDistanceDialog setPositiveButton(String text, final onSelectedListenter listener) {
        if (!TextUtils.isEmpty(text)) {
            btnPos.setText(text);
        }
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPosition < 0) {
                    Toast.makeText(context, mode == MODE_REASON ? "请选择原因" : "请选择目的地",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.selectedPosition(selectPosition);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // "3" rows cannot be chosen, and the selected row stays as it is.
        if (position == selectPosition || "3".equals(itemsList.get(position).selectState)) {
            return;
        }
        if (selectPosition >= 0) {
            itemsList.get(selectPosition).selectState = "2";
        }
        itemsList.get(position).selectState = "1";
        selectPosition = position;
        adapter.notifyDataSetChanged();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface onSelectedListenter {
        void selectedPosition(int position);
    }
}
