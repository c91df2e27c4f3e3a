// Stand-in for the m.query framework widget MQLinearLayout, written from its officeedu callers: a LinearLayout
// whose constructors give it a `$` scoped to itself, inflate onLayout() into it, bind its @MQBindElement fields
// and call onInit(), so subclass constructors find their fields bound right after super(...).
package m.query.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import m.query.main.MQElement;
import m.query.main.MQManager;

public abstract class MQLinearLayout extends LinearLayout {

    public MQManager $;

    public MQLinearLayout(Context context) {
        super(context);
        init();
    }

    public MQLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MQLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        $ = new MQElement(this);
        LayoutInflater.from(getContext()).inflate(onLayout(), this, true);
        $.binder(this);
        onInit();
    }

    public abstract int onLayout();

    public abstract void onInit();
}
