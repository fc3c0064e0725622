/*
 * Inflates item_cat_content_layout into this LinearLayout and binds its icon and text views with
 * ButterKnife. setCatContent then chooses the icon's background from a numeric cat type and sets
 * the text and its gravity. All of that work runs later, in a Runnable posted to the icon view.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CatContentView extends LinearLayout {
    @BindView(R.id.tv_cat_text)
    TextView tvCatText;
    @BindView(R.id.tv_cat_type)
    ImageView tvCatType;

    public CatContentView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this view and can be
        // found by the bind call that follows.
        inflater.inflate(R.layout.item_cat_content_layout, this, true);
        // Must come after inflate; the binding looks the ids up under this view, and they only
        // exist once the layout has been attached.
        ButterKnife.bind(this);
    }

    public CatContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 根据类型设置猫图标，并设置文字和对齐方式
     *
     * @param text
     * @param gravity
     * @param catType
     */
    public void setCatContent(CharSequence text, int gravity, int catType) {
        // The update is queued on the icon view's message queue rather than applied at once, so
        // the views change only when that Runnable runs. Calls made one after another are applied
        // in the order they were made.
        tvCatType.post(new Runnable() {
            @Override
            public void run() {
                // Types 1 to 5 each map to their own icon. Any other value, such as 0 or 9, falls
                // through to the same icon that type 4 uses.
                switch (catType) {
                    case 1:
                        tvCatType.setBackgroundResource(R.mipmap.ic_mao_type_love);
                        break;
                    case 2:
                        tvCatType.setBackgroundResource(R.mipmap.ic_mao_type_little);
                        break;
                    case 3:
                        tvCatType.setBackgroundResource(R.mipmap.ic_mao_type_cry);
                        break;
                    case 4:
                        tvCatType.setBackgroundResource(R.mipmap.ic_mao_type_ok);
                        break;
                    case 5:
                        tvCatType.setBackgroundResource(R.mipmap.cat_check);
                        break;
                    default:
                        tvCatType.setBackgroundResource(R.mipmap.ic_mao_type_ok);
                        break;
                }

                // Null or empty text leaves the previous text in place, but the gravity on the
                // next line is still applied.
                if (!TextUtils.isEmpty(text)) {
                    tvCatText.setText(text);
                }
                tvCatText.setGravity(gravity);
            }
        });

    }
}
