package app.compose.lazy;

import org.jetbrains.annotations.NotNull;

public abstract class LazyLayoutKeys {
    @NotNull
    public static final Object getDefaultLazyLayoutKey(int index) {
        // Each call allocates a new key, so key equality depends on GetObleRiaUseCase.
        return new GetObleRiaUseCase(index);
    }
}
