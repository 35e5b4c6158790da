package app.ads;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Makes the join points the click listeners hand to AspectManager: AspectJ's runtime Factory under the many names
 * the listeners call it by. Static parts and join points come from AspectJ and are wrapped as the project's
 * JoinPoint types.
 */
public final class JoinPointFactory {

    private final Factory factory;

    public JoinPointFactory(String fileName, Class<?> lexicalClass) {
        this.factory = new Factory(fileName, lexicalClass);
    }

    // ---- method signatures: (modifiers, name, declaring type, parameter types, parameter names, exceptions, return type)

    public MethodSignature makeMethodSig(String modifiers, String name, String declaringType, String paramTypes,
                                         String paramNames, String exceptionTypes, String returnType) {
        // A hidden (empty) modifiers string reads as no modifiers.
        return factory.makeMethodSig(modifiers.isEmpty() ? "0" : modifiers, name, declaringType, paramTypes,
                paramNames, exceptionTypes, returnType);
    }

    public MethodSignature makeMethodSignature(String modifiers, String name, String declaringType, String paramTypes,
                                               String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public MethodSignature makeSignature(String modifiers, String name, String declaringType, String paramTypes,
                                         String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public MethodSignature createMethodSignature(String modifiers, String name, String declaringType, String paramTypes,
                                                 String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public MethodSignature createSignature(String modifiers, String name, String declaringType, String paramTypes,
                                           String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public MethodSignature ppp(String modifiers, String name, String declaringType, String paramTypes,
                               String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    // ---- static parts: (kind, signature, line)

    public JoinPoint.JoinPointSignature makeSJP(String kind, Signature signature, int line) {
        return new Part(factory.makeSJP(kind, signature, line));
    }

    public JoinPoint.JoinPointSignature makeSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature makeStaticPart(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature makeExecution(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature makeMethodExecution(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature makeExecutionPoint(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature makeJoinPointSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature makeStaticInfo(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature makeJoinPoint(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature createStaticPart(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature createStaticInfo(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature createJoinPoint(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature createSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature createMethodSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.JoinPointSignature ppp(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    // ---- join points: (static part, this, target, arguments...)

    public static JoinPoint makeJP(org.aspectj.lang.JoinPoint.StaticPart staticPart, Object self, Object target, Object arg) {
        return new Point((ProceedingJoinPoint) Factory.makeJP(staticPart, self, target, arg));
    }

    public static JoinPoint makeJP(org.aspectj.lang.JoinPoint.StaticPart staticPart, Object self, Object target, Object arg0, Object arg1) {
        return new Point((ProceedingJoinPoint) Factory.makeJP(staticPart, self, target, arg0, arg1));
    }

    public static JoinPoint makeJoinPoint(org.aspectj.lang.JoinPoint.StaticPart staticPart, Object self, Object target, Object arg) {
        return makeJP(staticPart, self, target, arg);
    }

    public static JoinPoint makeJoinPoint(org.aspectj.lang.JoinPoint.StaticPart staticPart, Object self, Object target, Object arg0, Object arg1) {
        return makeJP(staticPart, self, target, arg0, arg1);
    }

    public static JoinPoint createJoinPoint(org.aspectj.lang.JoinPoint.StaticPart staticPart, Object self, Object target, Object arg) {
        return makeJP(staticPart, self, target, arg);
    }

    public static JoinPoint createJoinPoint(org.aspectj.lang.JoinPoint.StaticPart staticPart, Object self, Object target, Object arg0, Object arg1) {
        return makeJP(staticPart, self, target, arg0, arg1);
    }

    public static JoinPoint makeEvent(org.aspectj.lang.JoinPoint.StaticPart staticPart, Object self, Object target, Object arg) {
        return makeJP(staticPart, self, target, arg);
    }

    public static JoinPoint ppp(org.aspectj.lang.JoinPoint.StaticPart staticPart, Object self, Object target, Object arg) {
        return makeJP(staticPart, self, target, arg);
    }

    /** AspectJ's static part as the project's type. */
    private static final class Part implements JoinPoint.JoinPointSignature {
        private final org.aspectj.lang.JoinPoint.StaticPart part;

        Part(org.aspectj.lang.JoinPoint.StaticPart part) {
            this.part = part;
        }

        public int getId() {
            return part.getId();
        }

        public String getKind() {
            return part.getKind();
        }

        public Signature getSignature() {
            return part.getSignature();
        }

        public SourceLocation getSourceLocation() {
            return part.getSourceLocation();
        }

        public String toShortString() {
            return part.toShortString();
        }

        public String toLongString() {
            return part.toLongString();
        }

        @Override
        public String toString() {
            return part.toString();
        }
    }

    /** AspectJ's join point as the project's type; proceeding runs the closure linked to it. */
    private static final class Point implements JoinPoint {
        private final ProceedingJoinPoint point;

        Point(ProceedingJoinPoint point) {
            this.point = point;
        }

        public void set$AroundClosure(AroundClosure closure) {
            point.set$AroundClosure(closure);
        }

        public void stack$AroundClosure(AroundClosure closure) {
            point.stack$AroundClosure(closure);
        }

        public Object proceed() throws Throwable {
            return point.proceed();
        }

        public Object proceed(Object[] args) throws Throwable {
            return point.proceed(args);
        }

        public Object getThis() {
            return point.getThis();
        }

        public Object getTarget() {
            return point.getTarget();
        }

        public Object[] getArgs() {
            return point.getArgs();
        }

        public Signature getSignature() {
            return point.getSignature();
        }

        public SourceLocation getSourceLocation() {
            return point.getSourceLocation();
        }

        public String getKind() {
            return point.getKind();
        }

        public org.aspectj.lang.JoinPoint.StaticPart getStaticPart() {
            return point.getStaticPart();
        }

        public String toShortString() {
            return point.toShortString();
        }

        public String toLongString() {
            return point.toLongString();
        }

        @Override
        public String toString() {
            return point.toString();
        }
    }
}
