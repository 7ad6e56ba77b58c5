/*
 * A title bar that flips between two states on a tap or a vertical fling, and toggles an edit mode
 * when its edit label is clicked. init inflates the drag_title layout into this RelativeLayout and
 * wires the edit click. Touches pass through onTouchEvent to a GestureDetector, whose
 * onSingleTapUp and onFling call handleUpEvent or handleDownEvent depending on isUpAnimation. Each
 * handler reports to the onDrageListenter, and each edit click reports to the onEditRevListener,
 * so both listeners must be set before the first gesture or click.
 */
package com.bellavan.baseutillib.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellavan.baseutillib.R;

public class DragTitleView  extends RelativeLayout implements  GestureDetector.OnGestureListener , View.OnClickListener{

    private View view;
    private TextView tvPickupCount , tvLinehaulsCount;
    private TextView tvDrag ;
    private TextView tvEdit;
    private ImageView ivUpDown;
    /**
     * True means the next tap or upward fling runs handleUpEvent; each handler flips it, so
     * successive taps alternate between the two handlers.
     */
    private boolean isUpAnimation = true ;
    /**
     * Flipped on each edit click and passed to revListener as the new mode.
     */
    private boolean canEdit = false ;

    private GestureDetector gestureDetector;
    private onDrageListenter listener ;
    private onEditRevListener revListener ;

    private final Context context;

    public void setOnDrageListener(onDrageListenter listener){
         this.listener = listener ;
    }

    public void setOnEditRevListener(onEditRevListener revListener){
        this.revListener = revListener ;
    }

    public DragTitleView(Context context) {
        this(context, null);
    }

    public DragTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init()  {
        // With a null root the layout's own root layout params are dropped; addView below gives
        // the inflated view default params instead.
        view = LayoutInflater.from(context).inflate(R.layout.drag_title , null) ;
        tvEdit = view.findViewById(R.id.tv_edit) ;
        ivUpDown = view.findViewById(R.id.iv_up_down) ;
        tvDrag = view.findViewById(R.id.tv_drag);
        tvLinehaulsCount =view.findViewById(R.id.tv_linehauls_count);
        tvPickupCount =view.findViewById(R.id.tv_pickup_count);
        tvEdit.setOnClickListener(this);
        addView(view);
        gestureDetector = new GestureDetector(context,this) ;
    }


    public void setPickupLinehauls(int pickupCount , int linehaulsCount){
        tvPickupCount.setText("取货点："+pickupCount);
        tvLinehaulsCount.setText("送货点："+linehaulsCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole gesture, so the detector keeps getting the move and up
        // events it needs; the value returned by onDown is ignored here.
        gestureDetector.onTouchEvent(event) ;
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if(isUpAnimation){
            handleUpEvent() ;
        }else  {
            handleDownEvent() ;
        }

        return true ;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Raw screen y grows downward, so y1 - y2 is the upward travel: from 900 to 650 gives 250,
        // which passes the threshold, while from 900 to 750 gives 150, which does nothing.
        float y1 = e1.getRawY() ;
        float y2 = e2.getRawY() ;
        // 纵向滑动超过200像素才切换展开/收起
        if (isUpAnimation) {
            if( y1 - y2 > 200){
                handleUpEvent() ;
            }
        }else {
            if( y2 - y1 > 200){
                handleDownEvent() ;
            }
        }
        return true;
    }

    /**
     * Runs after collapsing, so it shows the up arrow and the 展开 label and leaves the next gesture
     * to handleUpEvent.
     */
    private void handleDownEvent() {
        listener.startDownAnimation();
        isUpAnimation = !isUpAnimation ;
        ivUpDown.setImageResource(R.drawable.ic_arrow_up);
        tvDrag.setText("展开");
    }

    private void handleUpEvent() {
        listener.startUpAnimation() ;
        isUpAnimation = ! isUpAnimation ;
        ivUpDown.setImageResource(R.drawable.ic_arrow_down);
        tvDrag.setText("收起");
    }

    @Override
    public void onClick(View v) {
        // The first click passes true and shows 完成; the second passes false and restores 编辑顺序.
        canEdit = !canEdit ;
        if(canEdit){
            tvEdit.setText("完成");
        }else {
            tvEdit.setText("编辑顺序");
        }
        revListener.editRecyclerView(canEdit);
    }

    public interface onDrageListenter{

        void  startUpAnimation()  ;

        void  startDownAnimation()  ;
    }

    public interface onEditRevListener{

        void  editRecyclerView(boolean edit)  ;

    }
}
