package com.obmenix.base.analytics;

import java.util.HashMap;
import java.util.Map;

import java9.util.function.BiConsumer;

/**
 * Analytics event with a name plus string attributes and numeric metrics. Both are hash maps, so
 * iteration order is unspecified and a repeated key overwrites the earlier value.
 */
public class Event {
    private final String name;

    protected Map<String, String> attributes;
    protected Map<String, Double> metrics;

    public Event(String name) {
        this.name = name;
        this.attributes = new HashMap<>();
        this.metrics = new HashMap<>();
    }

    /**
     * Every Number is stored as a double, so 5 becomes 5.0. A null value throws.
     */
    public Event withMetric(String key, Number val) {
        metrics.put(key, val.doubleValue());
        return this;
    }

    public Event withAttribute(String key, String val) {
        attributes.put(key, val);
        return this;
    }

    public String getName() {
        return name;
    }

    public void forEachMetric(BiConsumer<String, Double> metricConsumer) {
        for (Map.Entry<String, Double> entry : metrics.entrySet()) {
            metricConsumer.accept(entry.getKey(), entry.getValue());
        }
    }

    public void forEachAttribute(BiConsumer<String, String> attributeConsumer) {
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            attributeConsumer.accept(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String toString() {
        return "Event{" +
                "name='" + name + '\'' +
                ", attributes=" + attributes +
                ", metrics=" + metrics +
                '}';
    }
}
