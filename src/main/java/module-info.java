/**
 * Needs the annotations and native OS modules and exports all four scaling packages.
 */
module com.calnolio.ui_scaling {
    requires annotations;

    requires com.calnolio.osnative;

    exports com.calnolio.ui_scaling.api;
    exports com.calnolio.ui_scaling.builder;
    exports com.calnolio.ui_scaling.dto;
    exports com.calnolio.ui_scaling.service;
}
