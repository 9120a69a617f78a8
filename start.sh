#!/bin/bash
# README's start command: builds, then runs the app at its launcher under Robolectric with the
# stand-in gateway (com.pelvedex.www.AppHost); a person's steps come on standard input.
# SHOP_GATEWAY=http://127.0.0.1:<port>/ moves the gateway to another port.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath
exec java -Dshop.gateway="${SHOP_GATEWAY:-http://127.0.0.1:18765/}" -Drobolectric.usePreinstrumentedJars=false \
  -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.pelvedex.www.AppHost
