package com.calnolio.ui_scaling.service;

import com.calnolio.ui_scaling.api.UIScaleContextAware;
import com.calnolio.ui_scaling.builder.UIScaleManagerBagBuilder;
import com.calnolio.ui_scaling.dto.UIScaleContext;
import com.calnolio.ui_scaling.util.ScreenMetricLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * This service manages all instances of {@link UIScalingManager}, one per device,
 * and notifies registered {@link UIScaleContextAware} instances about scaling changes.
 */
public class UIScalingManagerService {

  private static UIScalingManagerService instance;

  private static final String DEFAULT_MANAGER = "DEFAULT_MANAGER";

  private final Map<String, UIScalingManager> managersByDevice = new ConcurrentHashMap<>();
  private final Map<UIScaleContextAware, UIScalingManager> awareManagers = new ConcurrentHashMap<>();

  private double scaleFactor = 100.0;

  /**
   * Lazily created without synchronization.
   */
  public static UIScalingManagerService getInstance() {
    if (instance == null) {
      instance = new UIScalingManagerService();
    }
    return instance;
  }

  /**
   * The new scale becomes the original factor for every existing manager and for managers created
   * later. Every aware view is then notified with its manager's fresh context.
   */
  public void setScaleFactor(double scale) {
    this.scaleFactor = scale;
    synchronized (managersByDevice) {
      // updating all scale-Factors for all monitors (all monitors get the same scale)
      managersByDevice.values().forEach(manager -> manager.applyBag(UIScaleManagerBagBuilder.create(manager).withOriginalScaleFactor(scale).build()));
      // notifying all views and components about the new scale context
      awareManagers.forEach((view, manager) -> view.uiScaleContextChanged(manager.getScaleContext()));
    }
  }


  /**
   * This method will ensure that the scaling factor is appropriately adjusted
   * in the event of a screen position change.
   */
  public void windowMoved(@NotNull UIScaleContextAware window, @NotNull String deviceName) {
    // When the feature is off, a moved window is neither re-registered nor notified.
    if (UIScaleFeatureToggle.isFeatureEnabled()) {
      UIScalingManager manager = getOrCreateManager(deviceName);
      int baseFactor = ScreenMetricLoader.loadBaseFactor(deviceName);
      // The device's base factor replaces the manager's base factor before the window is bound to
      // that manager.
      manager.applyBag(UIScaleManagerBagBuilder.create(manager).withBaseScaleFactor(baseFactor).build());
      //register Windows to notify UIScaleContext changes
      awareManagers.put(window, manager);
      //notify initial UIScaleContext
      window.uiScaleContextChanged(manager.getScaleContext());
    }
  }

  /**
   * Unlike windowMoved, this registers and notifies even when the feature is disabled.
   */
  public void registerUIScaleContextAware(@NotNull UIScaleContextAware window, @NotNull String deviceName) {
    UIScalingManager manager = getOrCreateManager(deviceName);
    //register Windows to notify UIScaleContext changes
    awareManagers.put(window, manager);
    //notify initial UIScaleContext
    window.uiScaleContextChanged(manager.getScaleContext());
  }

  public void removeUIScaleContextAware(@NotNull UIScaleContextAware window) {
    awareManagers.remove(window);
  }

  public static UIScaleContext getDefaultUIScaleContext() {
    return UIScaleContext.valueOf(100, 100, 100, 100, 100);
  }

  /**
   * Creates an UIScalingManager.
   */
  private UIScalingManager createManager(@NotNull String deviceName) {
    if (UIScaleFeatureToggle.isFeatureEnabled()) {
      UIScalingManager manager = UIScalingManager.create();
      int baseFactor = ScreenMetricLoader.loadBaseFactor(deviceName);
      manager.applyBag(UIScaleManagerBagBuilder.create(manager)
        .withOriginalScaleFactor(scaleFactor)
        .withBaseScaleFactor(baseFactor).build());
      if (UIScaleFeatureToggle.isDebugEnabled())
        System.out.println("created a new UIScalingManager for the device " + deviceName + " with the following properties " + manager);
      managersByDevice.put(deviceName, manager);
      return manager;
    } else {
      // With the feature off, every device shares one default manager at 100 percent, ignoring
      // setScaleFactor.
      if (!managersByDevice.containsKey(DEFAULT_MANAGER))
        managersByDevice.put(DEFAULT_MANAGER, createDefaultManager());
      return managersByDevice.get(DEFAULT_MANAGER);
    }
  }

  private synchronized UIScalingManager getOrCreateManager(@NotNull String deviceName) {
    UIScalingManager manager;
    if (managersByDevice.containsKey(deviceName))
      manager = managersByDevice.get(deviceName);
    else {
      manager = createManager(deviceName);
      // Also stores the shared default manager under the device name, so later lookups skip
      // createManager.
      managersByDevice.put(deviceName, manager);
    }
    return manager;
  }

  private static UIScalingManager createDefaultManager() {
    return UIScalingManager.create();
  }

}
