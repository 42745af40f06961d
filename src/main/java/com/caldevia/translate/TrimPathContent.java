/*
 * Holds the three animated values of a trim-path shape and relays their changes. The constructor
 * creates one float keyframe animation each for start, end and offset, registers all three with
 * the layer and subscribes itself to each. Whenever any of them changes, onValueChanged forwards
 * the event to every listener added through addListener. It keeps no contents of its own, so
 * setContents does nothing.
 */
package com.caldevia.translate;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A trim path: start and end in percent of the path length, offset in degrees. Its listeners hear
 * of every change of the three values.
 */
public class TrimPathContent implements ContentModel, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final boolean hidden;
    public final ShapeTrimPath.Type type;
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;
    /**
     * Listeners are called in the order they were added, and one added twice is notified twice.
     */
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        this.name = trimPath.getName();
        this.hidden = trimPath.isHidden();
        this.type = trimPath.getType();
        this.start = (FloatKeyframeAnimation) trimPath.getStart().createAnimation();
        this.end = (FloatKeyframeAnimation) trimPath.getEnd().createAnimation();
        this.offset = (FloatKeyframeAnimation) trimPath.getOffset().createAnimation();
        // Registering with the layer is what lets the layer's progress drive these animations.
        // Without it they never change and no listener hears anything.
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // An index loop over the live list re-reads size each pass, so a listener added during
        // notification is also called in this same pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter) {
    }

    @Override
    public String getName() {
        return name;
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
