// Stand-in for the m.query framework widget MQImageView, written from its officeedu callers: a plain ImageView
// usable as an XML tag and as a base class.
package m.query.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MQImageView extends ImageView {

    public MQImageView(Context context) {
        super(context);
    }

    public MQImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MQImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
