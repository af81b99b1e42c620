package com.soldanex.subtlelabs.doodhvale;

/**
 * Trigger file for Android apps that support data binding.
 */
public class DataBindingTriggerClass { }
