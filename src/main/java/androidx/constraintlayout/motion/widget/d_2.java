/*
 * Abstract base whose state c copies from another instance, h sets and f reads; a and b start at
 * f, which is -1, and c stays null until assigned.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

import spline.SplineSet;

public abstract class d_2 {
	public static int f = -1;
	int a = f;
	int b = f;
	protected int d;
	String c = null;
	HashMap<String, androidx.constraintlayout.widget.a_2> e;

	abstract void e(Context context, AttributeSet attrs);

	public void g(HashMap<String, Integer> types) {
	}

	@Override
	public abstract d_2 clone();

	/**
	 * Copies all five fields; e is assigned by reference, so both instances then share one map.
	 */
	public d_2 c(d_2 src) {
		a = src.a;
		b = src.b;
		c = src.c;
		d = src.d;
		e = src.e;
		return this;
	}

	public abstract void a(HashMap<String, SplineSet> splines);

	abstract void d(HashSet<String> attributes);

	public d_2 h(int curveFit) {
		this.b = curveFit;
		return this;
	}

	// True when the given text matches the stored regular expression c
	boolean f(String pattern) {
		if (c == null || pattern == null) {
			return false;
		}
		// String.matches needs the whole text to match c, so a partial match returns false.
		return pattern.matches(c);
	}
}
