package de.miratix.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Application scope specifies the lifetime of a service application
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceApplicationScope {
}
