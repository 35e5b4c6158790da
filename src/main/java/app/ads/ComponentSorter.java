/*
 * Checks a list of Firebase components for dependency cycles. buildGraph makes one ComponentNode
 * per component, keys it by each interface it provides, and links each node to the providers of
 * its direct dependencies in both directions. checkDependencies then keeps removing nodes that
 * nothing left depends on, in the manner of a topological sort. If fewer nodes are removed than
 * there are components, the nodes still blocked are reported in a DependencyCycleException.
 */
package app.ads;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ComponentSorter {
    static void checkDependencies(List<Component<?>> components) {
        Set<ComponentNode> allNodes = buildGraph(components);
        Set<ComponentNode> readyNodes = collectRootNodes(allNodes);
        int handledComponents = 0;
        // Example: A depends on B and B depends on C. Only A starts ready; handling it frees B,
        // then C, so the count reaches 3. If C also depended on A, no node would start ready, the
        // count would stay 0 and all three would be reported.
        while (!readyNodes.isEmpty()) {
            ComponentNode node = readyNodes.iterator().next();
            readyNodes.remove(node);
            ++handledComponents;
            for (ComponentNode cnode : node.getDependencies()) {
                cnode.removeDependent(node);
                // A dependency becomes ready only after its last remaining dependent has been
                // handled.
                if (!cnode.isReady()) continue;
                readyNodes.add(cnode);
            }
        }
        if (handledComponents == components.size()) {
            return;
        }
        ArrayList componentsInCycle = new ArrayList();
        for (ComponentNode node : allNodes) {
            // A node is reported only if it still has dependents and also has dependencies of its
            // own, so blocked nodes without dependencies are left out.
            if (node.isReady() || node.hasNoDependencies()) continue;
            componentsInCycle.add(node.getComponent());
        }
        throw new DependencyCycleException(componentsInCycle);
    }

    private static Set<ComponentNode> buildGraph(List<Component<?>> component) {
        HashMap<DependencyKey, Set<ComponentNode>> graph = new HashMap<DependencyKey, Set<ComponentNode>>(component.size());
        for (Component<?> dependency : component) {
            ComponentNode node = new ComponentNode(dependency);
            for (Class clazz : dependency.getProvidedInterfaces()) {
                // The key's required flag is the inverse of isValue, so a value component and a
                // non-value component for the same interface land under different keys.
                DependencyKey key = new DependencyKey(clazz, !dependency.isValue());
                if (!graph.containsKey(key)) {
                    graph.put(key, new HashSet<ComponentNode>());
                }
                Set<ComponentNode> nodeSet = graph.get(key);
                // A second provider for an existing key is rejected only when the key is not
                // required, which is the case for value components; non-value components may share
                // an interface.
                if (!nodeSet.isEmpty() && !key.required) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", clazz));
                }
                nodeSet.add(node);
            }
        }
        for (Set<ComponentNode> nodes : graph.values()) {
            for (ComponentNode set : nodes) {
                for (Dependency nodeSet : set.getComponent().getDependencies()) {
                    // Only direct dependencies become edges, so other kinds play no part in cycle
                    // detection.
                    if (!nodeSet.isDirect()) continue;
                    // The lookup uses the dependency's isRequired flag as the key flag; a
                    // dependency with no matching provider adds no edge.
                    Set<ComponentNode> dependency2 = graph.get(new DependencyKey(nodeSet.getType(), nodeSet.isRequired()));
                    if (dependency2 == null) continue;
                    for (ComponentNode subNode : dependency2) {
                        set.addDependency(subNode);
                        subNode.addDependent(set);
                    }
                }
            }
        }
        HashSet<ComponentNode> nodeSetAll = new HashSet<ComponentNode>();
        // A node that provides several interfaces sits in several key sets, and the HashSet keeps
        // it only once.
        for (Set<ComponentNode> nodes : graph.values()) {
            nodeSetAll.addAll(nodes);
        }
        return nodeSetAll;
    }

    private static Set<ComponentNode> collectRootNodes(Set<ComponentNode> nodeSetIn) {
        HashSet<ComponentNode> componentNodeHashSet = new HashSet<ComponentNode>();
        for (ComponentNode node : nodeSetIn) {
            if (!node.isReady()) continue;
            componentNodeHashSet.add(node);
        }
        return componentNodeHashSet;
    }

    static class DependencyKey {
        private final Class<?> type;
        private final boolean required;

        private DependencyKey(Class<?> interfaceClass, boolean required) {
            this.type = interfaceClass;
            this.required = required;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DependencyKey) {
                DependencyKey other = (DependencyKey)obj;
                return other.type.equals(this.type) && other.required == this.required;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the type hash and the Boolean hash with the multiplier 1000003, using the same
            // two fields that equals compares.
            return (this.type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.required).hashCode();
        }
    }

    static class ComponentNode {
        private final Set<ComponentNode> dependencies = new HashSet<ComponentNode>();
        private final Set<ComponentNode> dependents = new HashSet<ComponentNode>();
        private final Component<?> component;

        ComponentNode(Component<?> component) {
            this.component = component;
        }

        void addDependency(ComponentNode node) {
            this.dependencies.add(node);
        }

        void addDependent(ComponentNode node) {
            this.dependents.add(node);
        }

        Set<ComponentNode> getDependencies() {
            return this.dependencies;
        }

        void removeDependent(ComponentNode node) {
            this.dependents.remove(node);
        }

        Component<?> getComponent() {
            return this.component;
        }

        /**
         * Ready means that no node still waiting to be handled depends on this one.
         */
        boolean isReady() {
            return this.dependents.isEmpty();
        }

        boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }
    }
}
