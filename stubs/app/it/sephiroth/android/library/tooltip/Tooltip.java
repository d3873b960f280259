// A stand-in for the tooltip library, not the library: only the members the ticket adapters call.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows a text in a popup at an anchor view, styled by a style id, closed by touches or a timeout.
 */
public final class Tooltip {

    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public enum Gravity {
        BOTTOM
    }

    /**
     * Which touches close the tooltip, and whether such a touch is consumed.
     */
    public static class ClosePolicy {
        boolean closeInside;
        boolean consumeInside;
        boolean closeOutside;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            closeInside = close;
            consumeInside = consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            closeOutside = close;
            return this;
        }
    }

    public static class Builder {
        View anchor;
        ClosePolicy closePolicy = new ClosePolicy();
        long duration;
        CharSequence text;
        int maxWidth;
        int styleId;

        /** The id names the tooltip in the library; one popup a call needs none. */
        public Builder(int id) {
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long duration) {
            this.closePolicy = policy;
            this.duration = duration;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** Accepted for the callers; no overlay is drawn. */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        /** Accepted for the callers; no arrow is drawn. */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    /**
     * The popup of one tooltip: the text below the anchor, dismissed by the close policy.
     */
    public static class TooltipView {
        private final Builder builder;
        private final PopupWindow popup;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable hide = new Runnable() {
            @Override
            public void run() {
                popup.dismiss();
            }
        };

        TooltipView(Context context, final Builder builder) {
            this.builder = builder;
            Context styled = builder.styleId != 0 ? new ContextThemeWrapper(context, builder.styleId) : context;
            TextView textView = new TextView(styled);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            textView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (builder.closePolicy.closeInside && event.getAction() == MotionEvent.ACTION_DOWN) {
                        popup.dismiss();
                        return builder.closePolicy.consumeInside;
                    }
                    return false;
                }
            });
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An outside touch reaches the screen below and, when the policy says so, closes the popup.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(builder.closePolicy.closeOutside);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    handler.removeCallbacks(hide);
                }
            });
        }

        public void show() {
            popup.showAsDropDown(builder.anchor);
            if (builder.duration > 0) {
                handler.postDelayed(hide, builder.duration);
            }
        }
    }
}
