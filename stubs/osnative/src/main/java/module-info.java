// Stand-in for the OS-native access layer, which no registry serves.
module com.calnolio.osnative {
    exports com.calnolio.osnative;
    exports com.calnolio.osnative.functions;
}
