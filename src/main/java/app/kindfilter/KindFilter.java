package app.kindfilter;

import org.jetbrains.annotations.NotNull;

/**
 * 결과물에서 특정 종류의 디스크립터가 제외돼야 함을 나타낸다.
 */
public abstract class KindFilter {
    /**
     * The descriptor kinds that are fully excluded.
     */
    public abstract int getFullyExcludedDescriptorKinds();

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /** 모든 종류의 인스턴스를 허용한다.*/
    public static final class NoneExcluded extends KindFilter {
        @NotNull
        public static final NoneExcluded INSTANCE = new NoneExcluded();

        private NoneExcluded() {
        }

        @Override
        public int getFullyExcludedDescriptorKinds() {
            // Zero sets no kind bit, so nothing is excluded.
            return 0;
        }
    }

    /** 변수와 함수를 뺀 모든 종류를 제외한다. */
    public static final class ExcludeVariablesAndFunctions extends KindFilter {
        @NotNull
        public static final ExcludeVariablesAndFunctions INSTANCE = new ExcludeVariablesAndFunctions();
        /**
         * Keep every kind bit in the all-kinds mask except the function and variable bits. The
         * final AND clears the high bits that the complement would otherwise set.
         */
        private static final int excludedKinds = ~(DescriptorKinds.Companion.getFUNCTIONS_MASK() | DescriptorKinds.Companion.getVARIABLES_MASK()) & DescriptorKinds.Companion.getALL_KINDS_MASK();

        private ExcludeVariablesAndFunctions() {
        }

        @Override
        public int getFullyExcludedDescriptorKinds() {
            return excludedKinds;
        }


    }
}
