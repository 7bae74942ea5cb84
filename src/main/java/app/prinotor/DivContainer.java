/*
 * Declares read access to a container element's properties. These cover layout values such as
 * width, height, margins and padding, styling such as alpha, border and background, and behaviour
 * such as actions, tooltips, animators and scroll mode. They also cover child rows, variables and
 * extensions. Many values come back as Expression objects rather than plain values, and every list
 * is a raw List, so the compiler does not check its element types.
 */
package app.prinotor;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

import app.prinotor.bx;
import app.prinotor.cp;
import app.prinotor.fb_2;
import app.prinotor.g1_2;
import app.prinotor.l7_2;
import app.prinotor.qv;
import app.prinotor.r6_2;
import app.prinotor.xh_2;
import app.prinotor.y7_2;
import app.prinotor.zc_2;

public interface DivContainer {

    Expression getAlpha();

    qv getAlignmentHorizontal();

    g1_2 getBorder();

    fb_2 getFocus();

    List getAnimators();

    List getTransitionTriggers();

    String getId();

    y7_2 getSwipeOutActions();

    List getActions();

    List getSeparators();

    cp getWidth();

    Expression getWrapContentEnabled();

    List getExtensions();

    Expression getVisibility();

    cp getHeight();

    List getBackground();

    Expression getContentAlignmentHorizontal();

    zc_2 getScrollMode();

    fb_2 getHover();

    List getOnVariableChanges();

    Expression getContentAlignmentVertical();

    List getTooltips();

    xh_2 getMargins();

    bx getTransition();

    List getRows();

    l7_2 getSeparatorSettings();

    r6_2 getPaddingOverride();

    r6_2 getPadding();

    Expression getReuseId();

    List getDisappearActions();

    List getVariables();

    Expression getOrientation();
}
