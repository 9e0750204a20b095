/*
 * Android view helpers for converting dp to pixels, detaching a view from its parent, and placing
 * a view inside its parent by fractional edges. setPosByLayoutRate hides the view and posts its
 * work so the parent has a measured size. The posted work calls viewLayoutInit to zero the view's
 * size, frame and margins and converts the four rates to ten-thousandths. It then sets width,
 * height, RelativeLayout alignment rules and margins before showing the view again.
 */
package com.dalrorex.core.api.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.info.LayoutRate;

public class ViewUtils {
    private static String TAG = GlobalDefine.TAG_FRONT + ViewUtils.class.getSimpleName();

    /**
     * The cast truncates: at density 2.0, 80 dp gives 160 px and 10.3 dp gives 20 px.
     */
    public static int dp2px(Context context, float dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Does nothing for a null view or one with no parent; the parent is assumed to be a ViewGroup.
     */
    public static void removeSelf(View view) {
        if (null == view) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(view);
        }
    }

    /**
     * Rates outside 0..1 are only logged here; the posted runnable then treats that edge as 0
     * instead of rejecting the call.
     */
    public static void setPosByLayoutRate(final View view, final LayoutRate layoutRate) {
        if (null == view || null == layoutRate) {
            LogUtils.e(TAG, "::setPosByLayoutRate->参数不能为null");
            return;
        }
        if (layoutRate.getTopRate() < 0 || layoutRate.getTopRate() > 1) {
            LogUtils.e(TAG, "::setPosByLayoutRate->top超出边界,取值范围应该在0~1之间");
        }
        if (layoutRate.getBottomRate() < 0 || layoutRate.getBottomRate() > 1) {
            LogUtils.e(TAG, "::setPosByLayoutRate->bottom超出边界,取值范围应该在0~1之间");
        }
        if (layoutRate.getLeftRate() < 0 || layoutRate.getLeftRate() > 1) {
            LogUtils.e(TAG, "::setPosByLayoutRate->left超出边界,取值范围应该在0~1之间");
        }
        if (layoutRate.getRightRate() < 0 || layoutRate.getRightRate() > 1) {
            LogUtils.e(TAG, "::setPosByLayoutRate->right超出边界,取值范围应该在0~1之间");
        }

        // Kept hidden until the posted runnable applies the new geometry; it becomes visible again
        // only if the parent still exists at that point.
        view.setVisibility(View.INVISIBLE);
        // post runs on the view's UI thread after pending layout, so the parent's getWidth and
        // getHeight reflect its measured size.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Each rate becomes ten-thousandths: 0.25 gives 2500, 1 gives 10000, and -0.1
                // gives 0.
                final int top = layoutRate.getTopRate() >= 0 && layoutRate.getTopRate() <= 1 ? (int)(layoutRate.getTopRate() * 10000f) : 0;
                final int bottom = layoutRate.getBottomRate() >= 0 && layoutRate.getBottomRate() <= 1 ? (int)(layoutRate.getBottomRate() * 10000f) : 0;
                final int left = layoutRate.getLeftRate() >= 0 && layoutRate.getLeftRate() <= 1 ? (int)(layoutRate.getLeftRate() * 10000f) : 0;
                final int right = layoutRate.getRightRate() >= 0 && layoutRate.getRightRate() <= 1 ? (int)(layoutRate.getRightRate() * 10000f) : 0;

                // Resetting first clears the size and margins left from an earlier placement.
                ViewUtils.viewLayoutInit(view);

                ViewGroup viewGroup = (ViewGroup) view.getParent();
                // A view detached before the runnable runs returns here and stays INVISIBLE.
                if (null == viewGroup) {
                    return;
                }
                int width = viewGroup.getWidth();
                int height = viewGroup.getHeight();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = ((ViewGroup.MarginLayoutParams) layoutParams);
                }else{
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }

                marginLayoutParams.setMargins(0, 0, 0, 0);

                // Width is the span between the left and right edges: parent 1000 px, left 2500
                // and right 7500 give 500 px; a right edge of 0 leaves the width at 0 from
                // viewLayoutInit.
                if (right > 0) {
                    marginLayoutParams.width = width * (right - left) / 10000;
                }
                // Height works the same way: parent 2000 px, top 8000 and bottom 10000 give 400
                // px.
                if (bottom > 0) {
                    marginLayoutParams.height = height * (bottom - top) / 10000;
                }

                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                    // Both edges under 3000, or both over 7000: the old vertical rules are cleared
                    // and the view is pinned to the top when bottom < 3000, else to the bottom, so
                    // its margin places it. Otherwise the view is centred vertically.
                    if (!((bottom < 3000 && top <
                            3000) || (bottom > 7000 && top > 7000))) {
                        // Example: top 4000 with bottom 6000, or a mixed pair such as top 2000
                        // with bottom 8000, is centred vertically; top 8000 with bottom 10000 is
                        // aligned to the parent bottom.
                        rLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    } else {
                        rLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                        rLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        rLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        if (bottom < 3000) {
                            rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        } else {
                            rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        }
                    }

                    // Same test horizontally: left and right both under 3000 align to the parent
                    // left, both over 7000 align to the parent right, and anything else centres
                    // horizontally.
                    if (!((right < 3000 && left <
                            3000) || (right > 7000 && left > 7000))) {
                        rLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    } else {
                        rLayoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                        rLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        rLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        if (left < 3000) {
                            rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        } else {
                            rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        }
                    }
                }
                // RelativeLayout and FrameLayout params both extend MarginLayoutParams, so all
                // three branches set the same four margins, and params of any other type get none.
                // Example: parent width 1000 with left 2500 and right 7500 gives leftMargin 250
                // and rightMargin 250; height 2000 with top 8000 and bottom 10000 gives topMargin
                // 1600 and bottomMargin 0.
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams)layoutParams).leftMargin = width * left / 10000;
                    ((RelativeLayout.LayoutParams)layoutParams).rightMargin = width * (10000 - right) / 10000;
                    ((RelativeLayout.LayoutParams)layoutParams).topMargin = height * top / 10000;
                    ((RelativeLayout.LayoutParams)layoutParams).bottomMargin = height * (10000 - bottom) / 10000;
                } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams)layoutParams).leftMargin = width * left / 10000;
                    ((FrameLayout.LayoutParams)layoutParams).rightMargin = width * (10000 - right) / 10000;
                    ((FrameLayout.LayoutParams)layoutParams).topMargin = height * top / 10000;
                    ((FrameLayout.LayoutParams)layoutParams).bottomMargin = height * (10000 - bottom) / 10000;
                } else if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams)layoutParams).leftMargin = width * left / 10000;
                    ((ViewGroup.MarginLayoutParams)layoutParams).rightMargin = width * (10000 - right) / 10000;
                    ((ViewGroup.MarginLayoutParams)layoutParams).topMargin = height * top / 10000;
                    ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin = height * (10000 - bottom) / 10000;
                }
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Collapses the view to zero size and frame and clears its margins, then forces and requests a
     * new layout so the placement that follows starts from zero.
     */
    private static void viewLayoutInit(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams){
            marginLayoutParams = ((ViewGroup.MarginLayoutParams) layoutParams);
        }else{
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        layoutParams.width = 0;
        layoutParams.height = 0;
        // Setting the frame edges directly collapses the drawn bounds at once, before the
        // requested layout runs.
        view.setTop(0);
        view.setBottom(0);
        view.setLeft(0);
        view.setRight(0);
        marginLayoutParams.setMargins(0,0,0,0);
        view.forceLayout();
        view.requestLayout();
    }

    /**
     * Always returns new full-width FrameLayout params 80 dp high, converted with dp2px.
     */
    public static ViewGroup.MarginLayoutParams getVGLayoutByLayoutRate(Context context, LayoutRate layoutRate) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewUtils.dp2px(context, 80));
    }
}
