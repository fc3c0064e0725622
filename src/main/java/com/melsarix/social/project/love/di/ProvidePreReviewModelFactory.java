/*
 * Calls ProjectBasicModule.provideAlertService with the PreReviewModelImpl, discards any result,
 * then null-checks the same model and returns it as PreReviewModel.
 */
package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.model.PreReviewModel;
import com.melsarix.social.project.love.model.PreReviewModelImpl;

public final class ProvidePreReviewModelFactory {

    public static PreReviewModel provide(ProjectBasicModule instance, PreReviewModelImpl model) {
        instance.provideAlertService( model);
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

}
