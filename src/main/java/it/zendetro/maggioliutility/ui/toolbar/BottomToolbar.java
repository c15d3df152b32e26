/*
 * Shows a bottom bar of equally wide text buttons whose ids and labels come from two array
 * resources named in XML. init reads the attributes and falls back to default ids or labels when
 * the resources cannot be read. It then builds one FrameLayout per id, each holding a borderless
 * Button, inside a horizontal LinearLayout whose weight sum is the number of buttons. Each frame
 * carries the item id as its view id and its button carries it as a tag, so a lookup by id finds
 * the frame and a click reports the id. setButtonAttributes later changes one button's visibility,
 * text and enabled state, then rebalances the row.
 */
package it.zendetro.maggioliutility.ui.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliwebserver.R;

public class BottomToolbar extends FrameLayout {
    private LinearLayout linearLayout;
    /**
     * Labels are matched to ids by index. The array may be null or shorter than ids.
     */
    private String[] texts;
    /**
     * One id per button. It stays null when the view is built without attributes, and then no
     * buttons are added.
     */
    private int[] ids;
    private int textColor = Color.BLACK;
    /**
     * When set, this takes priority over textColor for every button.
     */
    private ColorStateList textColorSelector = null;
    private OnClickBottomToolbarButtonListener onClickBottomToolbarButtonListener;
    public interface OnClickBottomToolbarButtonListener{
        void onClick(int itemId, View view);
    }


    public BottomToolbar(Context context) {
        super(context);
        init(context, null);
    }
    public BottomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public BottomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs){
        if(attrs != null){
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomToolbar);
            // A value of 0 means the attribute is absent. obtainTypedArray(0) then throws
            // NotFoundException, which moves control into the fallback branch.
            int idsResource = attributes.getResourceId(R.styleable.BottomToolbar_buttonIds, 0);
            int textsResource = attributes.getResourceId(R.styleable.BottomToolbar_buttonTexts, 0);
            try{
                if(textsResource != 0) texts = getResources().getStringArray(textsResource);
                TypedArray typedArray = context.getResources().obtainTypedArray(idsResource);
                ids = new int[typedArray.length()];
                for (int i = 0; i < typedArray.length(); i++) {
                    // An entry that is not a resource id becomes 0.
                    ids[i] = typedArray.getResourceId(i, 0);
                }
                typedArray.recycle();
            } catch (Resources.NotFoundException | UnsupportedOperationException e) {
                // risorse non disponibili: pulsanti di default
                if(texts == null) texts = new String[]{"Button 1", "Button 2", "Button 3"};
                // The default ids are the indexes. With the three default labels they are 0, 1 and
                // 2; with a readable labels array of four entries they are 0 to 3.
                if(ids == null){
                    ids = new int[texts.length];
                    for(int i=0; i<texts.length; i++)
                        ids[i] = i;
                }
            }
            // This runs after the try, so the colors apply whether or not the arrays loaded.
            textColor = attributes.getColor(R.styleable.BottomToolbar_colorText, textColor);
            int colorSelector = attributes.getResourceId(R.styleable.BottomToolbar_colorTextSelector, 0);
            if(colorSelector != 0){
                textColorSelector = ColorUtility.getColorSelector(colorSelector, context);
            }

            attributes.recycle();
        }


        this.setBackgroundResource(R.drawable.border_top);

        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.bottom_bar_linear_layout_container);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(linearLayoutParams);

        // The buttons are built into the row before the row is attached to this view.
        addButtons(ids);
        addView(linearLayout);
    }

    private void addButtons(int[] buttonIds){
        // Null ids leave the row as it is, with no buttons.
        if(buttonIds == null) return;
        linearLayout.removeAllViews();

        for(int i=0; i<buttonIds.length; i++) {
            int itemId = buttonIds[i];
            String label = null;
            // An id past the end of the labels gets a null label, which createButton replaces with
            // the id in decimal. Extra labels are ignored.
            if(texts != null && texts.length>i) label = texts[i];
            linearLayout.addView(createButton(this.getContext(), itemId, label));
        }

        // With N buttons of weight 1 the sum is N, so each takes 1/N of the width; for 3 buttons,
        // a third each.
        linearLayout.setWeightSum(buttonIds.length);
    }

    @SuppressLint("DefaultLocale")
    private FrameLayout createButton(final Context context, int itemId, String label) {
        FrameLayout fl = new FrameLayout(context);
        // getButtonParent searches for this view id.
        fl.setId(itemId);

        // A width of 0 with weight 1 lets the row split its width by weight.
        LinearLayout.LayoutParams flParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        flParams.weight = 1;
        fl.setLayoutParams(flParams);

        Button btn = new Button(context);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the tag set below, because the button itself gets no view id.
                if(onClickBottomToolbarButtonListener != null) onClickBottomToolbarButtonListener.onClick(((Integer) v.getTag()), v);
            }
        });
        btn.setTag(itemId);
        btn.setBackground(null);
        btn.setAllCaps(true);
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnParams.setMargins(0, 0, 0, 0);
        btnParams.gravity = Gravity.CENTER_HORIZONTAL;
        btn.setGravity(Gravity.CENTER);
        btn.setLayoutParams(btnParams);
        if(textColorSelector != null)
            btn.setTextColor(textColorSelector);
        else
            btn.setTextColor(textColor);
        // When no label is given, the button shows its id; for example, id 7 shows "7".
        if(label == null || label.isEmpty()) label = String.format("%d", itemId);
        btn.setText(label);

        fl.addView(btn);
        return fl;
    }

    /**
     * Searches only inside the row and returns null when no frame has the id. The mnemonic appears
     * only in the error log.
     */
    public FrameLayout getButtonParent(int itemId, String mnemonic) {
        FrameLayout frameLayout = this.linearLayout.findViewById(itemId);
        if(frameLayout == null){
            Log.e("BOTTOM_TOOLBAR", "L'id "+itemId+"("+mnemonic+") non corrisponde a nessun pulsante!");
            return null;
        }
        return frameLayout;
    }
    private Button getButton(FrameLayout parentFrameLayout){
        // Relies on the button being the frame's only child, as createButton builds it.
        return (Button) parentFrameLayout.getChildAt(0);
    }
    public Button getButton(int itemId){
        FrameLayout frameLayout = getButtonParent(itemId, "");
        return frameLayout == null ? null : getButton(frameLayout);
    }

    public void setButtonAttributes(@NonNull BottomToolbarButtonAttribute buttonAttribute) {
        // The attribute's text also serves as the mnemonic in the log message.
        FrameLayout frameLayout = getButtonParent(buttonAttribute.getId(), buttonAttribute.getText());
        if (frameLayout == null) return;
        frameLayout.setVisibility(buttonAttribute.isVisible() ? View.VISIBLE : View.GONE);
        // The sum is the count of visible buttons, so they fill the row. For example, with 4 buttons
        // and one hidden the sum is 3, so each visible button takes a third.
        int visibleButtons = 0;
        for (int i = 0; i < linearLayout.getChildCount(); i++)
            if (linearLayout.getChildAt(i).getVisibility() == View.VISIBLE) visibleButtons++;
        linearLayout.setWeightSum(visibleButtons); // un pulsante invisibile non occupa spazio
        Button button = getButton(frameLayout);
        // Null or empty text keeps the current label. The enabled flag is always applied, even to
        // a hidden button.
        if(buttonAttribute.getText() != null && !buttonAttribute.getText().isEmpty())
            button.setText(buttonAttribute.getText());
        button.setEnabled(buttonAttribute.isEnabled());
    }


    /**
     * Replaces any earlier listener. With null, clicks report nothing.
     */
    public void setOnClickBottomToolbarButtonListener(OnClickBottomToolbarButtonListener onClickBottomToolbarButtonListener) {
        this.onClickBottomToolbarButtonListener = onClickBottomToolbarButtonListener;
    }
}
