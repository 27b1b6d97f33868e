package component;

/** An item kept in a BaseValue pool until it is taken out again. */
public interface AppComponent {
}
