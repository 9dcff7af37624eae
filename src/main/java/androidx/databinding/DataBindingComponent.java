package androidx.databinding;

/**
 * The binding component that the data-binding compiler writes into each app that uses data
 * binding; it has one getter per class that declares instance @BindingAdapter methods. The app
 * declares none, so the interface has no members.
 */
public interface DataBindingComponent {
}
