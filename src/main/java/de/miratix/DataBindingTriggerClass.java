package de.miratix;

/**
 * An utility class that is used to trigger data binding mapper
 * generation at compile time.
 *
 * If you do not need it, you can remove it from the classpath.
 *
 */
public class DataBindingTriggerClass {
}
