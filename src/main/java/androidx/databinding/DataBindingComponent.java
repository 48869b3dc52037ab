package androidx.databinding;

/**
 * What the data-binding compiler generates for an app whose binding adapters are instance methods: here none
 * are, so the component declares no getter. The app's binding classes take it as a parameter.
 */
public interface DataBindingComponent {
}
