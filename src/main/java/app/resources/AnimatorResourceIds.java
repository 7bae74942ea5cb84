/*
 * Collects int identifiers for animators as static final fields of an abstract class, read as
 * AnimatorResourceIds.name without creating an instance. Every value is a literal, so Java inlines
 * it into calling classes at compile time, and editing one here reaches those callers only once
 * they are recompiled.
 */
package app.resources;

public abstract class AnimatorResourceIds {

    public static final int design_appbar_state_list_animator = 2130837504;

    public static final int design_fab_hide_motion_spec = 2130837505;

    public static final int design_fab_show_motion_spec = 2130837506;

    /**
     * Values rise with declaration order and never repeat, but they jump by 7 here, from
     * 2130837506 to 2130837513, so an id cannot be computed by adding an offset to a neighbour's.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130837513;

    public static final int linear_indeterminate_line1_tail_interpolator = 2130837514;

    public static final int linear_indeterminate_line2_head_interpolator = 2130837515;

    public static final int linear_indeterminate_line2_tail_interpolator = 2130837516;

    public static final int mtrl_btn_state_list_anim = 2130837517;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;

    public static final int mtrl_card_state_list_anim = 2130837519;

    public static final int mtrl_chip_state_list_anim = 2130837520;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;

    public static final int mtrl_extended_fab_hide_motion_spec = 2130837523;

    public static final int mtrl_extended_fab_show_motion_spec = 2130837524;

    public static final int mtrl_extended_fab_state_list_animator = 2130837525;

    public static final int mtrl_fab_hide_motion_spec = 2130837526;

    public static final int mtrl_fab_show_motion_spec = 2130837527;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;

    /**
     * The highest value here, 2130837529, is below every value in DrawableResourceIds, so no
     * animator id equals a drawable id.
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837529;
}
