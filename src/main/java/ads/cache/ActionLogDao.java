/*
 * Declares the storage operations for ActionLog records: lookup by id or by send state, deletion,
 * and a suspending upsert that resumes with a Long.
 */
package ads.cache;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ActionLogDao {
    @NotNull
    ActionLog getActionLogById(long id);

    @NotNull
    List<ActionLog> getActionLogsByState(@NotNull SendState sent);

    void deleteById(long id);

    Object upsert(@NotNull ActionLog actionLog, @NotNull Continuation<? super Long> $completion);
    void deleteAll();
}
