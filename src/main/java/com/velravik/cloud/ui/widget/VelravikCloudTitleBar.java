/*
 * Builds a title bar in code with several children: left text or icon, a centred title with an
 * optional arrow and loading image, right text, up to two right icons, and a bottom divider.
 * Construction reads XML attributes, creates and positions every child, then applies the mode, and
 * each step depends on the one before it. A single onClick routes clicks on the children to one
 * OnTitleViewClickListener, tagged with a TitleBarElement. In drop-down mode, tapping the title
 * toggles a cached PopupWindow that holds a four-column grid over the supplied adapter. When the
 * popup closes, DropDownDismissListener resets the shared showing flag and the arrow.
 */
package com.velravik.cloud.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velravik.cloud.R;
import com.zendanor.video.util.DensityUtil;

/**
 * 新标题栏
 * 
 */
public class VelravikCloudTitleBar  extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener{
	/**
	 * ID given to the right icon in initViews, so the second right icon can be laid out LEFT_OF
	 * it. It is read during construction, so changing it afterwards does not re-tag the view.
	 */
	public int rightImageViewId = 10;
	/**
	 * Used when the mode attribute is absent; it resolves to MODE_NORMAL (0).
	 */
	public static final int MODE_DEFAULT = VelravikCloudTitleBar.MODE_NORMAL;
	
	public static final int MODE_NORMAL = 0;
	/**
	 * In this mode the arrow is shown and tapping the title container toggles the drop-down.
	 */
	public static final int MODE_DROP_DOWN = 1;
	private int mode = MODE_NORMAL;
	private boolean showDivider;
	private TextView leftTextView;
	private TextView rightTextView;
	private TextView titleView;
	private LinearLayout titleContainer;
	private ImageView leftImageView;
	private ImageView rightImageView;
	private ImageView secondRightImageView;
	private ImageView arrowImageView;
	private BaseAdapter adapter;
	private PopupWindow popupWindow;
	private OnTitleViewClickListener titleViewClickListener;
	private OnDropDownItemClickListener dropDownItemClickListener;
	/**
	 * Package-private so DropDownDismissListener can notify it when the popup closes.
	 */
	OnDropDownStatusChangedListener dropDownStatusListener;
	private View divideView;
	private String leftText;
	private String titleText;
	private String rightText;
	private Drawable leftDrawable;
	private Drawable rightDrawable;
	/**
	 * readAttributes overwrites these defaults. When it yields 0, initViews resets them to this
	 * same resource color.
	 */
	private int titleTextColor = getResources().getColor(R.color.velravik_cloud_new_title_txt_color);
	private int leftTextColor = getResources().getColor(R.color.velravik_cloud_new_title_txt_color);
	private int rightTextColor = getResources().getColor(R.color.velravik_cloud_new_title_txt_color);
	/**
	 * Once set by showBackButton, a left icon click reports BACK_BUTTON instead of
	 * LEFT_IMAGE_VIEW.
	 */
	private boolean showBackButton;
	/**
	 * True while the drop-down counts as open. It is written here and by DropDownDismissListener,
	 * and onClick reads it to choose between show and dismiss.
	 */
	boolean dropDownShowing;
	private ImageView animationImageView;

	/**
	 * 标题栏控件集合
	 * 
	 */
	public enum TitleBarElement {
		/** 返回 */
		BACK_BUTTON,

		/** 左侧文本 */
		LEFT_TEXT_VIEW,

		/** 左侧图像 */
		LEFT_IMAGE_VIEW,

		/** 标题文本 */
		TITLE_VIEW,
		
		/** 右侧文本 */
		RIGHT_TEXT_VIEW,

		/** 右侧图像 */
		RIGHT_IMAGE_VIEW,

		/** 右侧第2张图像 */
		RIGHT_SECOND_IMAGE_VIEW
	};
	
	public interface OnTitleViewClickListener {

		public void onTitleViewClick(TitleBarElement element);

	}
	
	public interface OnDropDownItemClickListener {

		public void onDropDownItemClick(AdapterView<?> parent, View view, int position, long id);

	}

	public interface OnDropDownStatusChangedListener {

		public void onDropDownStatusChanged(boolean showing);

	}

	public VelravikCloudTitleBar(Context context) {
		this(context, null);
	}

	public VelravikCloudTitleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * The order matters: attributes must be read before initViews applies them, and
	 * setTitleBarMode needs the arrow view that initViews creates.
	 */
	public VelravikCloudTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initViews();
        setTitleBarMode(mode);
	}
	
	/**
	 * Missing string and drawable attributes come back null, and missing colors come back 0, which
	 * initViews treats as unset. The TypedArray is recycled after reading, so it must not be used
	 * later.
	 */
	public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VelravikCloudTitleBar);
        mode = typedArray.getInt(R.styleable.VelravikCloudTitleBar_velravik_cloud_mode, MODE_DEFAULT);
        leftText = typedArray.getString(R.styleable.VelravikCloudTitleBar_velravik_cloud_leftText);
        titleText = typedArray.getString(R.styleable.VelravikCloudTitleBar_velravik_cloud_titleText);
        rightText = typedArray.getString(R.styleable.VelravikCloudTitleBar_velravik_cloud_rightText);
        leftTextColor = typedArray.getColor(R.styleable.VelravikCloudTitleBar_velravik_cloud_leftTextColor, 0);
        titleTextColor = typedArray.getColor(R.styleable.VelravikCloudTitleBar_velravik_cloud_titleTopTextColor, 0);
        rightTextColor = typedArray.getColor(R.styleable.VelravikCloudTitleBar_velravik_cloud_rightTextColor, 0);
        leftDrawable = typedArray.getDrawable(R.styleable.VelravikCloudTitleBar_velravik_cloud_leftImageSrc);
        rightDrawable = typedArray.getDrawable(R.styleable.VelravikCloudTitleBar_velravik_cloud_rightImageSrc);
        showDivider = typedArray.getBoolean(R.styleable.VelravikCloudTitleBar_velravik_cloud_showDivide, true);
        typedArray.recycle();
    }

	public void initViews() {
		// Height of the bar, also used as the width of each icon slot, which makes the slots
		// square.
		final int SIZE_TITLE_BAR_HEIGHT = getContext().getResources().getDimensionPixelSize(R.dimen.velravik_cloud_titlebar_height);
		leftTextView = new TextView(getContext());
		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// leftTextView and leftImageView share the left edge. Both start GONE and become visible
		// only when text or an image is supplied.
		leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
		leftTextView.setPadding(DensityUtil.dpToPx(getContext(),10), 0, 0, 0);
		leftTextView.setLayoutParams(leftParams);
		leftTextView.setVisibility(View.GONE);
		leftTextView.setSingleLine(true);
		leftTextView.setTextColor(getContext().getResources().getColor(R.color.velravik_cloud_text_grey));
		leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		addView(leftTextView);
		
		
		
		leftImageView = new ImageView(getContext());
		RelativeLayout.LayoutParams leftIconParam = new RelativeLayout.LayoutParams(
				SIZE_TITLE_BAR_HEIGHT, ViewGroup.LayoutParams.MATCH_PARENT);
		leftIconParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftIconParam.addRule(RelativeLayout.CENTER_VERTICAL);
        leftImageView.setPadding(DensityUtil.dpToPx(getContext(),8), DensityUtil.dpToPx(getContext(),5),DensityUtil.dpToPx(getContext(),10), DensityUtil.dpToPx(getContext(),5));
        leftImageView.setLayoutParams(leftIconParam);
        leftImageView.setVisibility(View.GONE);
        leftImageView.setScaleType(ScaleType.CENTER);
		addView(leftImageView);
		
		
		titleContainer = new LinearLayout(getContext());
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleContainer.setLayoutParams(titleParams);
		titleContainer.setOrientation(LinearLayout.HORIZONTAL);
		// A fixed ID lets the loading image be placed LEFT_OF the title container, because that
		// rule is resolved through getId().
		titleContainer.setId(100);

		animationImageView = new ImageView(getContext());
		RelativeLayout.LayoutParams animationParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		animationParams.addRule(RelativeLayout.LEFT_OF,titleContainer.getId());
		animationParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
		animationParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
		animationImageView.setLayoutParams(animationParams);
		animationImageView.setImageResource(R.drawable.velravik_cloud_animation_list);
		addView(animationImageView);
		animationImageView.setVisibility(View.GONE);

		titleView = new TextView(getContext());
		LinearLayout.LayoutParams titleViewParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleViewParam.gravity = Gravity.CENTER_VERTICAL;
		// Long titles are cut in the middle and capped at the velravik_cloud_dp200 dimension,
		// which keeps the container centred.
		titleView.setEllipsize(TruncateAt.MIDDLE);
		titleView.setSingleLine();
		titleView.setLayoutParams(titleViewParam);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
		titleView.setMaxWidth(getContext().getResources().getDimensionPixelSize(R.dimen.velravik_cloud_dp200));
		titleView.setTextColor(getContext().getResources().getColor(R.color.velravik_cloud_text_green));
		titleContainer.addView(titleView);
		
		arrowImageView = new ImageView(getContext());
		LinearLayout.LayoutParams arrowParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		arrowParam.leftMargin =DensityUtil.dpToPx(getContext(),10);
		arrowImageView.setLayoutParams(arrowParam);
		arrowImageView.setVisibility(View.GONE);
		arrowImageView.setScaleType(ScaleType.FIT_CENTER);
		// The arrow starts GONE; setTitleBarMode makes it visible in drop-down mode.
		arrowImageView.setImageResource(R.drawable.velravik_cloud_ic_title_arrow_down);
		titleContainer.addView(arrowImageView);
		
		addView(titleContainer);

		rightTextView = new TextView(getContext());
		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightTextView.setLayoutParams(rightParams);
		rightTextView.setPadding(0, 0, DensityUtil.dpToPx(getContext(),15), 0);
		rightTextView.setVisibility(View.GONE);
		rightTextView.setSingleLine(true);
		rightTextView.setTextColor(getContext().getResources().getColor(R.color.velravik_cloud_text_grey));
		rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		addView(rightTextView);

		rightImageView = new ImageView(getContext());
		// The ID must be set before secondRightIconParam reads it below; otherwise the LEFT_OF
		// rule would not point at this view.
		rightImageView.setId(rightImageViewId);
		RelativeLayout.LayoutParams rightIconParam = new RelativeLayout.LayoutParams(
				SIZE_TITLE_BAR_HEIGHT, ViewGroup.LayoutParams.MATCH_PARENT);
		rightIconParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightIconParam.addRule(RelativeLayout.CENTER_VERTICAL);
		rightImageView.setPadding(DensityUtil.dpToPx(getContext(),8), DensityUtil.dpToPx(getContext(),5), DensityUtil.dpToPx(getContext(),8), DensityUtil.dpToPx(getContext(),5));
		rightImageView.setLayoutParams(rightIconParam);
		rightImageView.setVisibility(View.GONE);
		rightImageView.setScaleType(ScaleType.CENTER);
		addView(rightImageView);

		secondRightImageView = new ImageView(getContext());
		RelativeLayout.LayoutParams secondRightIconParam = new RelativeLayout.LayoutParams(
				SIZE_TITLE_BAR_HEIGHT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		secondRightIconParam.addRule(RelativeLayout.CENTER_VERTICAL);
		secondRightIconParam.addRule(RelativeLayout.LEFT_OF, rightImageView.getId());
		secondRightIconParam.rightMargin = DensityUtil.dpToPx(getContext(),10);
		secondRightImageView.setLayoutParams(secondRightIconParam);
		secondRightImageView.setVisibility(View.GONE);
		secondRightImageView.setScaleType(ScaleType.CENTER);
		addView(secondRightImageView);

		divideView=new View(getContext());
		RelativeLayout.LayoutParams divideParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dpToPx(getContext(),1));
		divideParam.addRule(ALIGN_PARENT_BOTTOM);
		divideView.setLayoutParams(divideParam);
		divideView.setBackgroundResource(R.color.velravik_cloud_bg_gray_title_line);
		addView(divideView);
	
		// All clickable children share this view's onClick, which tells them apart by identity.
		leftTextView.setOnClickListener(this);
		leftImageView.setOnClickListener(this);
		titleContainer.setOnClickListener(this);
		rightTextView.setOnClickListener(this);
		rightImageView.setOnClickListener(this);
		secondRightImageView.setOnClickListener(this);

		// TextUtils.isEmpty already covers null, so empty text leaves the left label hidden. The
		// title view, unlike the side labels, stays visible even without text.
		if (leftText != null && !TextUtils.isEmpty(leftText)) {
			leftTextView.setText(leftText);
			leftTextView.setVisibility(View.VISIBLE);
		}
		
		if (titleText != null && !TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
		}
		
		if (rightText != null && !TextUtils.isEmpty(rightText)) {
			rightTextView.setText(rightText);
			rightTextView.setVisibility(View.VISIBLE);
		}

		// A color of 0, which getColor returns when the attribute is missing, falls back to
		// velravik_cloud_new_title_txt_color. An explicit fully transparent color is treated the
		// same way.
		if (leftTextColor != 0) {
			leftTextView.setTextColor(leftTextColor);
		}else{
			leftTextColor=getResources().getColor(R.color.velravik_cloud_new_title_txt_color);
			leftTextView.setTextColor(leftTextColor);
		}
		
		if (titleTextColor != 0) {
			titleView.setTextColor(titleTextColor);
		}else{
			titleTextColor=getResources().getColor(R.color.velravik_cloud_new_title_txt_color);
			titleView.setTextColor(titleTextColor);
		}
		
		if (rightTextColor != 0) {
			rightTextView.setTextColor(rightTextColor);
		}else{
			rightTextColor=getResources().getColor(R.color.velravik_cloud_new_title_txt_color);
			rightTextView.setTextColor(rightTextColor);
		}

		if (leftDrawable != null) {
			leftImageView.setImageDrawable(leftDrawable);
			leftImageView.setVisibility(View.VISIBLE);
		}
		if (rightDrawable != null) {
			rightImageView.setImageDrawable(rightDrawable);
			rightImageView.setVisibility(View.VISIBLE);
		}
		// Applies the divider attribute, which defaults to true.
		setShowDivider(showDivider);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Swaps the arrow between the up and down images. It is package-private so the dismiss
	 * listener can restore the down arrow.
	 */
	final void setArrowImageRes(boolean up){
		if (up){
			arrowImageView.setImageResource(R.drawable.velravik_cloud_ic_title_arrow_up);
		}else {
			arrowImageView.setImageResource(R.drawable.velravik_cloud_ic_title_arrow_down);
		}
	}

	/**
	 * Each branch calls the title listener only if one is set. The title container is the
	 * exception: it toggles the drop-down, only in MODE_DROP_DOWN, and never calls the title
	 * listener.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(leftTextView)) {
			if (titleViewClickListener != null) {
				titleViewClickListener
						.onTitleViewClick(TitleBarElement.LEFT_TEXT_VIEW);
			}
		}else if (v.equals(leftImageView)) {
			if (titleViewClickListener != null) {
				// The left icon reports BACK_BUTTON after showBackButton has been called, and
				// LEFT_IMAGE_VIEW otherwise.
				if (showBackButton) {
					titleViewClickListener
							.onTitleViewClick(TitleBarElement.BACK_BUTTON);
				}else {
					titleViewClickListener
							.onTitleViewClick(TitleBarElement.LEFT_IMAGE_VIEW);					
				}
			}
		}else if (v.equals(titleContainer)) {
			if (mode == MODE_DROP_DOWN) {
				// The flag, not the popup itself, decides whether this tap opens or closes the
				// drop-down.
				if (dropDownShowing) {
					dismissDropDown();
				}else {
					showDropDown();
				}
			}
		}else if (v.equals(rightTextView)) {
			if (titleViewClickListener != null) {
				titleViewClickListener
						.onTitleViewClick(TitleBarElement.RIGHT_TEXT_VIEW);
			}
		}else if (v.equals(rightImageView)) {
			if (titleViewClickListener != null) {
				titleViewClickListener
						.onTitleViewClick(TitleBarElement.RIGHT_IMAGE_VIEW);
			}
		}else if (v.equals(secondRightImageView)) {
			if (titleViewClickListener != null) {
				titleViewClickListener.onTitleViewClick(TitleBarElement.RIGHT_SECOND_IMAGE_VIEW);
			}
		}
	}

	/**
	 * Clears the state and closes the popup. The status listener hears false only through
	 * DropDownDismissListener, which the popup's dismiss triggers, so nothing is sent when no
	 * popup exists yet.
	 */
	private void dismissDropDown() {
		dropDownShowing = false;
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		setArrowImageRes(false);
	}

	/**
	 * The popup is built once, on the first show that has an adapter, and reused afterwards.
	 * Replacing the adapter with setAdapterData after that first show does not reach the cached
	 * grid.
	 */
	private void showDropDown() {
		dropDownShowing = true;
		if (adapter != null) {
			if (popupWindow == null) {
				int count = adapter.getCount();
				RelativeLayout dropDownLayout = new RelativeLayout(getContext());
				dropDownLayout.setLayoutParams(new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				dropDownLayout.setPadding(DensityUtil.dpToPx(getContext(),10), DensityUtil.dpToPx(getContext(),10),
						DensityUtil.dpToPx(getContext(),10), DensityUtil.dpToPx(getContext(),10));
				dropDownLayout
						.setBackgroundResource(R.color.velravik_cloud_main_bg);
				GridView gridView = new GridView(getContext());
				gridView.setLayoutParams(new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				gridView.setNumColumns(4);
				gridView.setAdapter(adapter);
				gridView.setBackgroundResource(android.R.color.transparent);
				dropDownLayout.addView(gridView);
				gridView.setSelector(android.R.color.transparent);
				gridView.setOnItemClickListener(this);
				// The width matches the title bar. The height is the number of four-item rows
				// times 52, plus 20 for padding, all passed to dpToPx. Example: 5 items give
				// (5+3)/4 = 2 rows, so 2*52+20 = 124; 0 items give 20.
				popupWindow = new PopupWindow(dropDownLayout, getWidth(), DensityUtil.dpToPx(getContext(),((count + 3) / 4)*52 + 20));
			}
			// Registered again on each show, so closing by outside tap or by dismiss both go
			// through it to reset the flag and arrow.
			popupWindow.setOnDismissListener(new DropDownDismissListener(this));
			// Setting a background together with focusable and outside-touchable lets a touch
			// outside the popup close it.
			popupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
			popupWindow.showAsDropDown(this);
			popupWindow.setAnimationStyle(R.style.velravik_cloud_up_to_down);
			// Listeners hear true only when a popup is actually shown.
			if (dropDownStatusListener != null) {
				dropDownStatusListener.onDropDownStatusChanged(true);
			}
		}
		setArrowImageRes(true);

	}
	
	/**
	 * Public entry to dismissDropDown, with the same state reset and listener effect.
	 */
	public void hideDropDown() {
		dismissDropDown();
	}

	public void setTitleColor(int color){
		titleView.setTextColor(color);
	}
	public void setOnDropDownItemClickListener(
			OnDropDownItemClickListener onDropDownItemClickListener) {
		this.dropDownItemClickListener = onDropDownItemClickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (dropDownItemClickListener != null) {
			dropDownItemClickListener.onDropDownItemClick(parent, view, position, id);
		}
	}

	/**
	 * Must be set before the first drop-down show; with a null adapter, showDropDown creates no
	 * popup.
	 */
	public void setAdapterData(BaseAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void setOnDropDownViewStatusChangedListener(
			OnDropDownStatusChangedListener onDropDownStatusChangedListener) {
		this.dropDownStatusListener = onDropDownStatusChangedListener;
	}

	public void setOnTitleViewClickListener(
			OnTitleViewClickListener titleViewClickListener) {
		this.titleViewClickListener = titleViewClickListener;
	}

	/**
	 * Can be called at any time. Switching away from MODE_DROP_DOWN stops title taps from toggling
	 * the popup, but does not close one that is already open.
	 */
	public void setTitleBarMode(int mode) {
		this.mode = mode;
		// Keeps the arrow's visibility consistent with the mode. setArrowImageResource can
		// override it afterwards.
		if (this.mode == MODE_DROP_DOWN) {
			arrowImageView.setVisibility(View.VISIBLE);
		}else {
			arrowImageView.setVisibility(View.GONE);
		}
	}

	/**
	 * The int is a string resource ID, passed to TextView.setText(int).
	 */
	public void setTitle(int title) {
		titleView.setText(title);
		if (titleView.getVisibility() != View.VISIBLE) {
			titleView.setVisibility(View.VISIBLE);
		}
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
		if (titleView.getVisibility() != View.VISIBLE) {
			titleView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * titleView is null only before initViews runs, and in that case an empty string is returned.
	 */
	public CharSequence getTitle(){
		if(titleView != null){
			return titleView.getText();
		}
		return "";
	}

	public void setLeftImageResource(int imageResId) {
		leftImageView.setImageResource(imageResId);
		if (leftImageView.getVisibility() != View.VISIBLE) {
			leftImageView.setVisibility(View.VISIBLE);
		}
	}
	public void setLeftText(int leftText) {
		leftTextView.setText(leftText);
		if (leftTextView.getVisibility() != View.VISIBLE) {
			leftTextView.setVisibility(View.VISIBLE);
		}
	}
	
	public void setLeftText(CharSequence leftText) {
		leftTextView.setText(leftText);
		if (leftTextView.getVisibility() != View.VISIBLE) {
			leftTextView.setVisibility(View.VISIBLE);
		}
	}

	public void setRightImageResource(int imageResId) {
		rightImageView.setImageResource(imageResId);
		if (rightImageView.getVisibility() != View.VISIBLE) {
			rightImageView.setVisibility(View.VISIBLE);
		}
	}
	
	public void setSecondRightImageResource(int imageResId) {
		secondRightImageView.setImageResource(imageResId);
		if (secondRightImageView.getVisibility() != View.VISIBLE) {
			secondRightImageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Also forces the arrow visible, even outside MODE_DROP_DOWN.
	 */
	public void setArrowImageResource(int imageResId) {
		arrowImageView.setImageResource(imageResId);
		if (arrowImageView.getVisibility() != View.VISIBLE) {
			arrowImageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the current label text, which is empty if none was set.
	 */
	public String getRightText(){
		return rightTextView.getText().toString();
	}
	public void setRightText(int rightText) {
		rightTextView.setText(rightText);
		if (rightTextView.getVisibility() != View.VISIBLE) {
			rightTextView.setVisibility(View.VISIBLE);
		}
	}
	
	public void setRightText(CharSequence rightText) {
		rightTextView.setText(rightText);
		if (rightTextView.getVisibility() != View.VISIBLE) {
			rightTextView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The argument goes straight to setTextColor, so it is used as a color value and not resolved
	 * as a resource ID.
	 */
	public void setLeftTextColor(int resId){
		leftTextView.setTextColor(resId);
	}
	
	public void setRightTextColor(int color){
		rightTextView.setTextColor(color);
	}

	public void setShowDivider(boolean show) {
		this.showDivider = show;
		if(showDivider){
			divideView.setVisibility(VISIBLE);
		}else {
			divideView.setVisibility(GONE);
		}
	}


	/**
	 * Also forces the divider visible, overriding an earlier setShowDivider(false).
	 */
	public void setDivideViewColor(int color){
		divideView.setBackgroundColor(color);
		setShowDivider(true);
	}

	/**
	 * BACK_BUTTON and LEFT_IMAGE_VIEW both map to the left icon. Elements without a case, such as
	 * RIGHT_SECOND_IMAGE_VIEW, are left unchanged.
	 */
	public void setViewVisibility(TitleBarElement element, int visibility){
		switch (element){
			case BACK_BUTTON:
				leftImageView.setVisibility(visibility);
				break;
			case LEFT_IMAGE_VIEW:
				leftImageView.setVisibility(visibility);
				break;
			case LEFT_TEXT_VIEW:
				leftTextView.setVisibility(visibility);
				break;
			case RIGHT_TEXT_VIEW:
				rightTextView.setVisibility(visibility);
				break;
			case RIGHT_IMAGE_VIEW:
				rightImageView.setVisibility(visibility);
				break;
			case TITLE_VIEW:
				titleView.setVisibility(visibility);
				break;
		}
	}

	/**
	 * Mirrors setViewVisibility; elements without a case return View.INVISIBLE.
	 */
	public int getViewVisibility(TitleBarElement element){
		switch (element){
			case BACK_BUTTON:
				return leftImageView.getVisibility();
			case LEFT_IMAGE_VIEW:
				return leftImageView.getVisibility();
			case LEFT_TEXT_VIEW:
				return leftTextView.getVisibility();
			case RIGHT_TEXT_VIEW:
				return rightTextView.getVisibility();
			case RIGHT_IMAGE_VIEW:
				return rightImageView.getVisibility();
			case TITLE_VIEW:
				return titleView.getVisibility();
		}
		return View.INVISIBLE;
	}

	/**
	 * Replaces the left icon with the back image and sets the flag. A later setLeftImageResource
	 * changes only the image, so clicks still report BACK_BUTTON.
	 */
	public void showBackButton() {
		showBackButton = true;
		leftImageView.setImageResource(R.drawable.velravik_cloud_back_black);
		if (leftImageView.getVisibility() != View.VISIBLE) {
			leftImageView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Only toggles the visibility of the loading image, whose animation-list drawable was set in
	 * initViews.
	 */
	public void setLoadingVisible(boolean isShow) {
		if (isShow) {
			animationImageView.setVisibility(View.VISIBLE);
		}else {
			animationImageView.setVisibility(View.GONE);
		}
	}
}
