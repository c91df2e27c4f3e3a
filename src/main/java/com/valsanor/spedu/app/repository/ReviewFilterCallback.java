/*
 * Receives the remote config result and, when the app is in review mode, drops sliders whose url
 * is "vip" or "task" before answering the caller. A failed call, a null config or review mode
 * being off all answer with the original slider list unchanged.
 */
package com.valsanor.spedu.app.repository;

import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.model.response.AppConfigModel;
import com.valsanor.spedu.model.response.SliderModel;

import java.util.ArrayList;
import java.util.List;

class ReviewFilterCallback implements ResultCallback {

    final ResultCallback callback;
    final SliderRepository owner;
    /**
     * A raw List of SliderModel items, cast to a typed list only while filtering.
     */
    final List sliders;

    ReviewFilterCallback(SliderRepository owner, List sliders, ResultCallback callback) {
        this.owner = owner;
        this.sliders = sliders;
        this.callback = callback;
    }

    @Override
    public void onResult(CallResult callResult) {
        if (callResult.isSuccess()) {
            AppConfigModel appConfigModel = callResult.getData(AppConfigModel.class);
            if (appConfigModel != null && appConfigModel.isReview()) {
                List<SliderModel> items = new ArrayList<>();
                // Filtering builds a new list and leaves the original untouched. For example, urls
                // [home, vip, task] become [home].
                for (SliderModel slider : (List<SliderModel>) sliders) {
                    // Each slider's url must be non-null, because equals is called on it.
                    if (slider.getUrl().equals("vip") || slider.getUrl().equals("task")) {
                        continue;
                    }

                    items.add(slider);
                }

                owner.respond(callback, items);
                return;
            }
        }

        owner.respond(callback, sliders);
    }
}
