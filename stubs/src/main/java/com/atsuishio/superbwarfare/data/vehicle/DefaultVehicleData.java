// Stand-in for Superb Warfare's DefaultVehicleData.
package com.atsuishio.superbwarfare.data.vehicle;

import java.util.Map;
import com.google.gson.*;

public class DefaultVehicleData {
  private Map<String, JsonObject> weapons;
  public static DefaultVehicleData load(java.io.Reader reader) { return new Gson().fromJson(reader, DefaultVehicleData.class); }
  public Map<String, JsonObject> weapons() { return weapons; }
}
