package app.ads;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The join point the click advice in AspectManager receives: AspectJ's proceeding join point under the name the
 * listeners use, with the static-part types they keep in their static fields.
 */
public interface JoinPoint extends ProceedingJoinPoint {

    /** The static part of a click join point, made once per listener class by JoinPointFactory. */
    interface StaticPart extends org.aspectj.lang.JoinPoint.StaticPart {
    }

    /** The same static part, under the name most listeners declare it with. */
    interface JoinPointSignature extends StaticPart {
    }
}
