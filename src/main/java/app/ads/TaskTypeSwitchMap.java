package app.ads;

public final class TaskTypeSwitchMap {
    public static final int[] $SwitchMap$app$ads$TaskType = new int[TaskType.values().length];

    static {
        $SwitchMap$app$ads$TaskType[TaskType.SIGN_IN.ordinal()] = 1;
    }
}
