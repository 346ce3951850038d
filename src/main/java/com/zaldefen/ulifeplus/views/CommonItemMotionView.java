/*
 * Renders a labelled row with an icon and four text buttons, one of which is shown as selected,
 * like a four-way segmented choice. Every constructor runs readAttributes, which first inflates
 * the child layout and then applies name, icon, colors, backgrounds and the starting selection
 * from the layout attributes. A tap on a button maps to index 0 to 3 and goes through selectItem,
 * which restyles via setType and then notifies the listener; setItemType restyles without
 * notifying. type holds the current index and lastType the one before the latest change.
 */
package com.zaldefen.ulifeplus.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.Styleables;
import com.projectnursery.smartcameraplus.R;

public class CommonItemMotionView extends RelativeLayout implements View.OnClickListener {
	

	/** 选项改变监听, */
	public interface ItemSelectedListener {
		/** 选中的选项改变;
		 * @param selectedItem 选中的项索引(0,1,2,3);
		*/
		void onItemSelected(int selectedItem);
	}
	//视图
	private TextView chooseButton1;
	private TextView chooseButton2;
	private TextView chooseButton3;
	private TextView chooseButton4;
    private ImageView iconView;
    /**
     * Receives the index from every selectItem call, including taps, even when the index is
     * unchanged.
     */
    private ItemSelectedListener itemListener;
	private int type;
	private MarqueeTextView nameView;
	/**
	 * Index held before the latest setType; right after construction it equals the starting type.
	 */
	private int lastType;
	/**
	 * Button text size in sp, 12 unless setTextSize changes it.
	 */
	private float itemTextSize = 12;
    private int selectedTextColor;
    private int normalTextColor;
    /**
     * Background resource ids; 0 means a transparent background is drawn instead.
     */
    private int selectedBackgroundRes;
    private int normalBackgroundRes;
	private int iconResId;

    public CommonItemMotionView(Context context) {
        this(context, null);
    }

    public CommonItemMotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemMotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonItemMotionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * Resets all four buttons to the normal look; setType then restyles only the chosen one.
     */
    private void applyButtonStyles() {
        applyTextColor(chooseButton1, normalTextColor);
        applyTextColor(chooseButton2, normalTextColor);
        applyTextColor(chooseButton3, normalTextColor);
        applyTextColor(chooseButton4, normalTextColor);

        applyBackground(chooseButton1, normalBackgroundRes);
        applyBackground(chooseButton2, normalBackgroundRes);
        applyBackground(chooseButton3, normalBackgroundRes);
        applyBackground(chooseButton4, normalBackgroundRes);

    }

    private void initViews(Context context) {
        inflate(context, R.layout.widget_common_item_motion, this);

        this.iconView = (ImageView)findViewById(com.projectnursery.smartcameraplus.R.id.img_item_icon);
        this.nameView = (MarqueeTextView)findViewById(com.projectnursery.smartcameraplus.R.id.txt_item_name);
        // Either resource flag switches the name to a fixed pixel size taken from dimension
        // w_32px.
        if (getResources().getBoolean(com.projectnursery.smartcameraplus.R.bool.is_voxx) || getResources().getBoolean(com.projectnursery.smartcameraplus.R.bool.is_rca)) {
        	nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.projectnursery.smartcameraplus.R.dimen.w_32px));
        }
        this.chooseButton1 = (TextView) findViewById(com.projectnursery.smartcameraplus.R.id.btn_choose_1);
        this.chooseButton2 = (TextView) findViewById(com.projectnursery.smartcameraplus.R.id.btn_choose_2);
        this.chooseButton3 = (TextView) findViewById(com.projectnursery.smartcameraplus.R.id.btn_choose_3);
        this.chooseButton4 = (TextView) findViewById(com.projectnursery.smartcameraplus.R.id.btn_choose_4);

        chooseButton1.setOnClickListener(this);
        chooseButton2.setOnClickListener(this);
        chooseButton3.setOnClickListener(this);
        chooseButton4.setOnClickListener(this);
        // Applies the default 12 sp, since attributes are read only after this method returns.
        applyTextSize();

    }

    private void applyBackground(TextView view, int backgroundRes) {
        if (backgroundRes == 0){
            // A transparent fill, so a 0 resource also clears any previous selected background.
            view.setBackground(new ColorDrawable(0x00000000));
        } else {
            view.setBackgroundResource(backgroundRes);
        }
    }

    private void applyTextSize(){
        chooseButton1.setTextSize(itemTextSize);
        chooseButton2.setTextSize(itemTextSize);
        chooseButton3.setTextSize(itemTextSize);
        chooseButton4.setTextSize(itemTextSize);
    }

    private void applyTextColor(TextView view, int textColor) {
        view.setTextColor(textColor);
    }

    private void setType(int type)
    {
		// Saves the old index before overwriting it, so getLastType reports what was selected
		// before; with type 3, setType(1) leaves lastType 3 and type 1.
		this.lastType = this.type;
        this.type = type;
        applyButtonStyles();

        TextView targetTv = null;
        switch (type) {
        case 0: {
            targetTv = chooseButton1;
        }
            break;
        case 1: {
            targetTv = chooseButton2;

        }
            break;
        case 2: {
            targetTv = chooseButton3;

        }
            break;
        case 3: {
            targetTv = chooseButton4;
        }
            break;
        }

        // For an index outside 0 to 3 all buttons stay in the normal look and none is highlighted,
        // but the index is still stored in type.
        if (targetTv == null) {
            Log.w(getName(), "Unkown Type!!!");
            return;
        }

        applyTextColor(targetTv, selectedTextColor);
        applyBackground(targetTv, selectedBackgroundRes);
    }

    public void selectItem(int which) {
        setType(which);
        // Runs even when setType rejected the index, so the listener can receive an out-of-range
        // value.
        if (itemListener != null) {
            itemListener.onItemSelected(which);
        }
    }


	protected void readAttributes(Context context, AttributeSet attrs){
        // Must come first: every child view field used below is null until the layout is inflated.
        initViews(context);
		//默认的类型;
		type = 3;
		int nameColor = getResources().getColor(R.color._242522);
		selectedTextColor = getResources().getColor(R.color.white);
		normalTextColor = getResources().getColor(R.color.black);
		CharSequence txt = null;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CommonItemMotionView, 0, 0);
			if (a != null) {
				try {
					txt = a.getText(1);
					nameColor = a.getColor(2, getResources().getColor(R.color._242522));
					// Attribute indexes used here: 0 icon, 1 name, 2 name color, 3 normal
					// background, 4 normal text color, 5 starting type, 6 selected background, 7
					// selected text color.
					type = a.getInt(5, 3);
					iconResId = a.getResourceId(0, 0);
					a.getString(8);
					a.getString(10);
                    a.getString(9);
                    a.getString(11);
                    selectedTextColor = a.getColor(7, getResources().getColor(R.color.white));
                    normalTextColor = a.getColor(4, getResources().getColor(R.color.black));
                    selectedBackgroundRes = a.getResourceId(6,0);
                    normalBackgroundRes = a.getResourceId(3,0);
				} finally {
					// Recycled in finally so the array is released even when a read throws.
					a.recycle();
				}
			}
		}
		// Set before setType so lastType starts equal to type rather than the field default 0.
		lastType = type;
		nameView.setTextColor(nameColor);
		// Clicks on the container also come to onClick; its id matches no button, so they end at
		// the default case.
		setOnClickListener(this);
		setName(txt);
		setIcon(iconResId);
		setType(type);
	}

    public void setItemType(int type){
		setType(type);
    }

	public int getLastType() {
		return lastType;
	}

	/**
	 * Also used as the log tag when setType meets an unknown index.
	 */
	public String getName() {
		return nameView.getText().toString();
	}
	
	public int getType(){
		return type;
	}

    @Override
    public void onClick(View v) {
        int which;
        // Only the four button ids map to an index; any other view returns without selecting.
        switch (v.getId()) {
            case R.id.btn_choose_1: {
                which = 0;
            }
            break;
            case R.id.btn_choose_2: {
                which = 1;
            }
            break;
            case R.id.btn_choose_3: {
                which = 2;
            }
            break;
            case R.id.btn_choose_4: {
                which = 3;
            }
            break;
            default:
                return;
        }
        selectItem(which);
    }

    @Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

    public void setIcon(@DrawableRes int resId){
        // Resource 0 clears the icon with a transparent drawable instead of loading a resource.
        if (resId == 0) {
            //不显示任何图片;
			iconView.setBackgroundDrawable(new ColorDrawable(0x00000000));
        } else {
            iconView.setBackgroundResource(resId);
        }
    }

	public void setName(@StringRes int resId) {
		nameView.setText(getResources().getString(resId));
	}
	
	public void setName(@Nullable CharSequence txt) {
		nameView.setText(txt);
	}

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.itemListener = listener;
    }

    /**
     * Stores the size so later calls keep it, then applies it to all four buttons in sp.
     */
    public void setTextSize(float sizeSp) {
        this.itemTextSize = sizeSp;
        applyTextSize();
    }
}
