/*
 * Handles the add-text button on the effects screen. It switches the tool area to the style panel
 * and takes edit mode off the item that was being edited. It then builds a StickerView with
 * placeholder text and places it at the centre of the canvas. The new sticker becomes activeItem
 * and is added to layerViews, so the later size, shadow, colour and font handlers work on it. It
 * reads and writes several EffectsActivity fields, some of them static, such as
 * currentStickerView, canvasLayout, shadowColor and shadowRadius.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import app.imageedit.StickerView;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class AddTextClickListener implements View.OnClickListener {
    final EffectsActivity activity;


    AddTextClickListener(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideAllPanels();
        activity.resetTextIcons();
        activity.hidePanels();
        activity.stickerPanel.setVisibility(View.INVISIBLE);
        activity.textArtPanel.setVisibility(View.INVISIBLE);
        activity.effectsScroll.setVisibility(View.INVISIBLE);
        activity.stylePanel.setVisibility(View.VISIBLE);
        activity.filterToolIcon.setColorFilter(activity.getResources().getColor(R.color.ivory));
        activity.stickerToolIcon.setColorFilter(activity.getResources().getColor(R.color.ivory));
        activity.addTextIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));

        // Before the new sticker appears, the earlier active item's controls are hidden and the
        // static currentStickerView leaves edit mode.
        if(activity.activeItem!=null||EffectsActivity.currentStickerView!=null){
            if(activity.activeItem!=null) {
                activity.activeItem.setControlItemsHidden(true);
            }
            if(EffectsActivity.currentStickerView!=null) {
                EffectsActivity.currentStickerView.setInEdit(false);
            }
        }

        if(activity.alignPanel.getVisibility()==View.VISIBLE){
            activity.alignPanel.setVisibility(View.INVISIBLE);
        }

        final StickerView stickerView = new StickerView(activity.getApplicationContext());
        final String text = "Double tap to edit";
        stickerView.setText(text);
        stickerView.setTextColor(Color.BLACK);
        stickerView.setShadow(Color.BLACK, 0);
        stickerView.setTextSize(24.0F);
        // From here on activeItem is the new sticker, so the size, shadow, colour and font handlers
        // act on it.
        activity.activeItem = stickerView;
        // If a change listener is attached, setProgress calls it when the value changes. That
        // listener then applies the value to activeItem, which by now is the new sticker.
        activity.textSizeSeek.setProgress(10);
        // The static shadow values are read back from the sticker, so later shadow changes start
        // from its current colour and width.
        EffectsActivity.shadowColor=stickerView.getShadowColor();
        EffectsActivity.shadowRadius=stickerView.getShadowWidth();
        activity.textShadowSeek.setProgress(EffectsActivity.shadowRadius);
        activity.updateToolStates();
        stickerView.setOperationListener(new EffectsTouchCallback(this, stickerView));
        activity.currentTypeface= Typeface.DEFAULT;
        stickerView.setFont(activity.currentTypeface, 0);
        stickerView.setTextColor(Color.BLACK);

        // nextViewId is read for this view's id and then advanced, so the next added view gets a
        // different id. textCount counts the texts added so far.
        stickerView.setId(activity.nextViewId);
        activity.activeItem.setId(activity.nextViewId);

        activity.nextViewId++;
        activity.textCount++;
        // The sticker's box is 400 by 400 pixels, centred in canvasLayout.
        RelativeLayout.LayoutParams editableParams =new  RelativeLayout.LayoutParams(400, 400);
        editableParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        EffectsActivity.canvasLayout.addView(stickerView, editableParams);
        activity.layerViews.add(stickerView);

        activity.textArtToolIcon.setColorFilter(activity.getResources().getColor(R.color.ivory));
        activity.saveIcon.setColorFilter(activity.getResources().getColor(R.color.ivory));
        System.out.println("@@@@@@@@@@ textviewsCount ++ "+activity.textCount);

    }
}
