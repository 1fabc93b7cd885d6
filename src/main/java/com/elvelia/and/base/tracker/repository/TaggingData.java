/*
 * One queued tagging row, made of an integer id and its text content.
 */
package com.elvelia.and.base.tracker.repository;

public class TaggingData {
    public int id;
    public String content;
}
