package app.dialog;

import a6.ThemeEnforcement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.t_2;

import b0.ContextCompat;

import com.meldetia.voicegpt.R;

import f1.ItemClickListener;
import f1.MultiChoiceListener;

import g6.MaterialShapeDrawable;

import j.ContextThemeWrapper;

import app.ui.CancelClickListener;
import app.ui.ChoiceClickListener;
import app.ui.CopyClickListener;

import java.util.WeakHashMap;

import m0.ViewCompat;
import m0.ViewPropertyAnimatorCompat;

/**
 * AlertDialog builder that draws a themed, shaped background inset from the window edges. Taps in
 * that inset margin count as outside the dialog.
 */
public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {
  public final Rect d;
  public Drawable c;

  public MaterialAlertDialogBuilder(t_2 activity, int i) {
    // An explicit nonzero theme wins. Otherwise materialAlertDialogTheme is used, and it may
    // resolve to 0.
    super(createContext(activity), resolveThemeResId(activity, i));
    Context baseContext = a.a;
    Resources.Theme theme = baseContext.getTheme();
    TypedArray typedArrayObtainStyledAttributes = ThemeEnforcement.d(baseContext, null, e.u_2.E, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    // Style indexes 2, 3, 1 and 0 are start, top, end and bottom. Each falls back to its dimension
    // resource when the style does not set it.
    int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(2, baseContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
    int dimensionPixelSize2 = typedArrayObtainStyledAttributes.getDimensionPixelSize(3, baseContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
    int dimensionPixelSize3 = typedArrayObtainStyledAttributes.getDimensionPixelSize(1, baseContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
    int dimensionPixelSize4 = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, baseContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
    typedArrayObtainStyledAttributes.recycle();
    // In right-to-left layouts, start and end insets trade places.
    if (baseContext.getResources().getConfiguration().getLayoutDirection() == 1) {
      int temp = dimensionPixelSize3;
      dimensionPixelSize3 = dimensionPixelSize;
      dimensionPixelSize = temp;
    }
    // The Rect is left, top, right, bottom, taken after the RTL swap. For example, start 24 and
    // end 16 under RTL give left 16 and right 24.
    this.d = new Rect(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
    TypedValue typedValueResolveAttribute = d6.b_2.c(R.attr.colorSurface, baseContext, MaterialAlertDialogBuilder.class.getCanonicalName());
    int resourceId = typedValueResolveAttribute.resourceId;
    int color = typedValueResolveAttribute.data;
    // A resource reference takes priority over the raw data value and is resolved through the
    // context.
    if (resourceId != 0) {
      Object lock = ContextCompat.a;
      color = ContextCompat.d_2.a(baseContext, resourceId);
    }
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(baseContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    materialShapeDrawable.j(baseContext);
    materialShapeDrawable.m(ColorStateList.valueOf(color));
    TypedValue typedValue = new TypedValue();
    theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
    float dimension = typedValue.getDimension(a.a.getResources().getDisplayMetrics());
    // Type 5 is a dimension. A negative radius, or a radius of any other type, leaves the style's
    // corner shape unchanged.
    if (typedValue.type == 5 && dimension >= 0.0f) {
      materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.m.a.e(dimension));
    }
    this.c = materialShapeDrawable;
  }

  private static Context createContext(t_2 activity) {
    // A theme overlay is applied only when the attribute resolves to a nonzero id.
    TypedValue typedValueResolveAttribute = d6.b_2.a(activity, R.attr.materialAlertDialogTheme);
    int themeResId = typedValueResolveAttribute == null ? 0 : typedValueResolveAttribute.data;
    Context context = m6.a_2.a(activity, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    if (themeResId != 0) {
      context = new ContextThemeWrapper(context, themeResId);
    }
    return context;
  }

  private static int resolveThemeResId(t_2 activity, int i) {
    // 0 means use materialAlertDialogTheme, which may itself be 0.
    if (i == 0) {
      TypedValue typedValueResolveAttribute = d6.b_2.a(activity, R.attr.materialAlertDialogTheme);
      i = typedValueResolveAttribute == null ? 0 : typedValueResolveAttribute.data;
    }
    return i;
  }

  @Override
  public final AlertDialog a() {
    AlertDialog dialog = super.a();
    Window window = dialog.getWindow();
    View decorView = window.getDecorView();
    Drawable drawable = this.c;
    if (drawable instanceof MaterialShapeDrawable) {
      MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) drawable;
      WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.a;
      materialShapeDrawable.l(ViewCompat.i_2.i(decorView));
    }
    Drawable drawable2 = this.c;
    Rect rect = this.d;
    // The window background is the shape wrapped in the insets. DialogTouchListener gets the same
    // Rect so its hit area matches what is drawn.
    window.setBackgroundDrawable(new InsetDrawable(drawable2, rect.left, rect.top, rect.right, rect.bottom));
    decorView.setOnTouchListener(new DialogTouchListener(dialog, this.d));
    return dialog;
  }

  @Override
  public final AlertDialog.Builder b() {
    // This writes the builder params directly and returns this for chaining.
    a.m = false;
    return this;
  }

  @Override
  public final AlertDialog.Builder c(CharSequence title) {
    a.f = title;
    return this;
  }

  @Override
  public final void d(int i) {
    super.d(i);
  }

  @Override
  public final void e(CharSequence[] items, boolean[] checkedItems, MultiChoiceListener multiChoiceListener) {
    super.e(items, checkedItems, multiChoiceListener);
  }

  @Override
  public final AlertDialog.Builder f(CharSequence text, DialogInterface.OnClickListener onClickListener) {
    super.f(text, onClickListener);
    return this;
  }

  @Override
  public final void g(int i, DialogInterface.OnClickListener onClickListener) {
    super.g(i, onClickListener);
  }

  @Override
  public final void h(int i, ChoiceClickListener choiceClickListener) {
    super.h(i, choiceClickListener);
  }

  @Override
  public final AlertDialog.Builder i(CharSequence text, DialogInterface.OnClickListener onClickListener) {
    super.i(text, onClickListener);
    return this;
  }

  @Override
  public final void j(int i, DialogInterface.OnClickListener onClickListener) {
    super.j(i, onClickListener);
  }

  @Override
  public final void k(CharSequence[] items, int i, ItemClickListener itemClickListener) {
    super.k(items, i, itemClickListener);
  }

  @Override
  public final AlertDialog.Builder l(String str) {
    a.d = str;
    return this;
  }

  @Override
  public final void m(int i) {
    super.m(i);
  }

  @Override
  public final void n(View view) {
    super.n(view);
  }

  public final void p(CancelClickListener cancelClickListener) {
    // The cancel button label comes from the dialog_cancel string resource.
    super.g(R.string.dialog_cancel, cancelClickListener);
  }

  public final void q(CopyClickListener copyClickListener) {
    AlertController.AlertParams params = this.a;
    // The label is a literal, so it is not localized.
    params.k = "Copy";
    params.l = copyClickListener;
  }

  public final void r(DialogInterface.OnClickListener onClickListener) {
    // The positive button label is the literal "OK".
    super.i("OK", onClickListener);
  }

  public final void s(int i) {
    super.m(i);
  }

  public final void t() {
    AlertController.AlertParams params = this.a;
    params.u = null;
    params.t = R.layout.dialog_textarea;
  }

  public final void u(ScrollView scrollView) {
    super.n(scrollView);
  }
}
