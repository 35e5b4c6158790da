// Stand-in for Firebase's DependencyCycleException (firebase-components): thrown when component dependencies form a cycle, naming the components in it.
package com.google.firebase.components;

import java.util.List;

public class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(List<Component<?>> componentsInCycle) {
        super("Dependency cycle detected: " + componentsInCycle);
    }
}
