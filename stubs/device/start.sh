#!/usr/bin/env bash
# Starts the smart-screen device stand-in (DeviceStandIn) in the background: it connects to the MQTT
# broker on 127.0.0.1:1883 (start stubs/mosquitto/start.sh first) and plays the devices of
# stubs/backend/data/devices.json, or the device ids given as arguments. Waits until it has subscribed
# (target/device.ready). Does nothing when it runs already. Log and pid in target/.
set -euo pipefail
dir="$(cd "$(dirname "$0")" && pwd)"
running() { [ -f "$dir/target/device.ready" ] && kill -0 "$(cat "$dir/target/device.pid" 2>/dev/null)" 2>/dev/null; }
if running; then
  echo "device stand-in runs already (pid $(cat "$dir/target/device.pid"))"
  exit 0
fi
if other=$(pgrep -f stub.device.DeviceStandIn); then
  echo "a device stand-in runs already, from another checkout (pid $other)"
  exit 0
fi
mvn -q -B -Dstyle.color=never -f "$dir/pom.xml" process-classes
cd "$dir"
rm -f target/device.ready
nohup java -cp "target/classes:target/lib/*" stub.device.DeviceStandIn "$dir" "$@" > target/device.log 2>&1 &
echo $! > target/device.pid
for _ in $(seq 1 100); do
  if running; then
    echo "device stand-in started, playing $(cat target/device.ready) (pid $(cat target/device.pid))"
    exit 0
  fi
  kill -0 "$(cat target/device.pid)" 2>/dev/null || break
  sleep 0.2
done
echo "device stand-in did not start; see $dir/target/device.log" >&2
cat target/device.log >&2
exit 1
